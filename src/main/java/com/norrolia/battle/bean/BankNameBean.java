/*
 * Response model for a cardholder lookup: a status code and a DataBean with the cardholder name
 * and the phone reserved for the card.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class BankNameBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String cardholder;
        /**
         * Text, so a leading + or zero survives as sent.
         */
        private String reserve_phone;

        public String getCardholder() {
            return cardholder;
        }

        public String getReserve_phone() {
            return reserve_phone;
        }

        public void setCardholder(String cardholder) {
            this.cardholder = cardholder;
        }

        public void setReserve_phone(String reserve_phone) {
            this.reserve_phone = reserve_phone;
        }
    }
}
