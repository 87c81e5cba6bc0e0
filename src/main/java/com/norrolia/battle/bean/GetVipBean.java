/*
 * Holds VIP state as three strings (vip, text and date) under an int code.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class GetVipBean implements Serializable {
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
     * vip is text; "0" means not VIP.
     */
    public static class DataBean implements Serializable {
        /**
         * Text, unlike the int vip in LoginBean.DataBean, so comparing the two needs a conversion
         * such as String.valueOf.
         */
        private String vip;
        private String text;
        /**
         * Kept as text; no date parsing is done here.
         */
        private String date;

        public String getVip() {
            return vip;
        }

        public String getText() {
            return text;
        }

        public String getDate() {
            return date;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
