/*
 * Response model listing banks: a status code and one entry per bank with its name, code, image
 * and two limits, all kept as text.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class BankListBean implements Serializable {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String bank_name;
        /**
         * Text, so a code such as "0102" keeps its leading zero.
         */
        private String bank_code;
        private String bank_img;
        /**
         * Both limits are strings, so comparing an amount against them needs parsing.
         * Double.parseDouble throws NumberFormatException on non-numeric text such as an empty
         * string.
         */
        private String time_limit;
        private String day_limit;

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getBank_img() {
            return bank_img;
        }

        public String getTime_limit() {
            return time_limit;
        }

        public String getDay_limit() {
            return day_limit;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public void setBank_img(String bank_img) {
            this.bank_img = bank_img;
        }

        public void setTime_limit(String time_limit) {
            this.time_limit = time_limit;
        }

        public void setDay_limit(String day_limit) {
            this.day_limit = day_limit;
        }
    }
}
