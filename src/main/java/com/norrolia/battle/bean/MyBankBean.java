/*
 * Holds one reply with the usual status code, error code, error message, message and time fields,
 * plus a list of DataBean entries. Each entry holds one bank card's details as strings. The list
 * is stored and returned by reference, not copied, and nothing is validated.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class MyBankBean implements Serializable{

    private int code;
    private int error_code;
    private String error_message;
    private String message;
    private String time;
    /**
     * Null until setData is called; an empty list and an unset one are different states for
     * callers.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Every field is a String. That keeps values like bank_card intact: "0012" stays "0012", while
     * an int would turn it into 12.
     */
    public static class DataBean  implements Serializable{
        private String id;
        private String bank_card;
        private String cardholder;
        private String color;
        private String bank_logo;
        private String open_bank;
        /**
         * Kept as text for the same reason, so leading zeros and any separators are kept exactly
         * as set.
         */
        private String reserve_phone;

        public String getBank_card() {
            return bank_card;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public String getCardholder() {
            return cardholder;
        }

        public String getColor() {
            return color;
        }

        public String getId() {
            return id;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getReserve_phone() {
            return reserve_phone;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public void setBank_logo(String bank_logo) {
            this.bank_logo = bank_logo;
        }

        public void setCardholder(String cardholder) {
            this.cardholder = cardholder;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpen_bank(String open_bank) {
            this.open_bank = open_bank;
        }

        public void setReserve_phone(String reserve_phone) {
            this.reserve_phone = reserve_phone;
        }
    }
}
