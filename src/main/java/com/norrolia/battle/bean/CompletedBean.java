/*
 * Holds seven values for one record: four Strings plus year, month and day as separate ints. It
 * offers a no-argument constructor and one that sets every field at once. Nothing ties time to the
 * three int fields, so they can disagree.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class CompletedBean implements Serializable{

    private String time;
    private String money;
    private String interest;
    private String principa;
    private int year;
    private int month;
    private int day;

    /**
     * Leaves the Strings null and year, month and day at 0.
     */
    public CompletedBean() {
    }

    /**
     * Assigns arguments in declaration order. The first four are all Strings, so swapping money
     * and interest still compiles and silently stores each value in the wrong field.
     */
    public CompletedBean(String time, String money, String interest, String principa, int year, int month, int day) {
        this.time = time;
        this.money = money;
        this.interest = interest;
        this.principa = principa;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getInterest() {
        return interest;
    }

    public String getPrincipa() {
        return principa;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setPrincipa(String principa) {
        this.principa = principa;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
