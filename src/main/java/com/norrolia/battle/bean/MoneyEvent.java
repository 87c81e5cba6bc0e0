/*
 * Carries a maximum and a minimum money value as strings; the two-argument constructor takes
 * maximum first, then minimum, and nothing checks that one is larger.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class MoneyEvent implements Serializable{

    private String maxMoney;
    private String minMoney;

    public MoneyEvent() {

    }

    public MoneyEvent(String maxMoney, String minMoney) {
        this.maxMoney = maxMoney;
        this.minMoney = minMoney;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }
}
