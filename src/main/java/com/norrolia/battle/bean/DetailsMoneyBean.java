/*
 * Holds a response as an int code plus one nested DataBean whose four values all arrive as text.
 * Nothing here parses or checks them, so callers read them through the getters after the bean is
 * filled by setters or by reflection.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class DetailsMoneyBean implements Serializable {
    /**
     * A primitive, so a response without this key leaves it at 0 rather than null.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must be Serializable as well, or serializing the outer bean throws NotSerializableException
     * once data is non-null.
     */
    public static class DataBean implements Serializable {
        /**
         * Kept as a String, so any arithmetic on it needs parsing by the caller, and that parsing
         * throws on non-numeric text.
         */
        private String month_money;
        private String daozhang;
        private String money;
        private String message;

        public String getMonth_money() {
            return month_money;
        }

        public String getDaozhang() {
            return daozhang;
        }

        public String getMoney() {
            return money;
        }

        public String getMessage() {
            return message;
        }

        public void setMonth_money(String month_money) {
            this.month_money = month_money;
        }

        public void setDaozhang(String daozhang) {
            this.daozhang = daozhang;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
