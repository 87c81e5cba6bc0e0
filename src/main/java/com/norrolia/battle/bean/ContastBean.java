/*
 * Models a record with the usual status fields plus one DataBean of four int values. Getters and
 * setters read and write fields directly, with no checking.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class ContastBean implements Serializable{

    private int code;
    private String message;
    private int error_code;
    private String error_message;
    private String time;
    /**
     * null until setData runs, so calling getData().getWeilidai() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created and serialized without any ContastBean instance.
     */
    public static class DataBean implements Serializable{

        /**
         * All four values are ints defaulting to 0, so an unset value and a stored 0 look the
         * same, and no range is enforced on any of them.
         */
        private int sesame_points;
        private int weilidai;
        private int credit_card;
        private int credit_report;

        public int getSesame_points() {
            return sesame_points;
        }

        public int getWeilidai() {
            return weilidai;
        }

        public int getCredit_card() {
            return credit_card;
        }

        public int getCredit_report() {
            return credit_report;
        }

        public void setSesame_points(int sesame_points) {
            this.sesame_points = sesame_points;
        }

        public void setWeilidai(int weilidai) {
            this.weilidai = weilidai;
        }

        public void setCredit_card(int credit_card) {
            this.credit_card = credit_card;
        }

        public void setCredit_report(int credit_report) {
            this.credit_report = credit_report;
        }
    }
}
