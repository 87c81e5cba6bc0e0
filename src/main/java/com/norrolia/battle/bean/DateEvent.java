/*
 * Carries a date range and an optional money range as four strings, built by one of two
 * constructors and changed through setters.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class DateEvent implements Serializable {
    private String maxDate;
    private String minDate;
    private String maxMoney;
    private String minMoney;

    /**
     * Leaves maxMoney and minMoney null, so readers of money values from such an event must check
     * for null.
     */
    public DateEvent(String maxDate, String minDate) {
        this.maxDate = maxDate;
        this.minDate = minDate;
    }

    /**
     * Arguments come max first, then min, and nothing checks their order, so swapping them
     * silently inverts the range.
     */
    public DateEvent(String maxDate, String minDate, String maxMoney, String minMoney) {
        this.maxDate = maxDate;
        this.minDate = minDate;
        this.maxMoney = maxMoney;
        this.minMoney = minMoney;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public String getMinDate() {
        return minDate;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }
}
