/*
 * Holds a login response: an int code, an error_message, and a DataBean with isSuccess, token and
 * vip.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private int code;
    /**
     * Sits beside code at the top level, so it can be read even when data is null.
     */
    private String error_message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getError_message() {
        return error_message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * vip is stored as text through String.valueOf, and "0" means not VIP; an absent key
     * reads as 0.
     */
    public static class DataBean implements Serializable {
        /**
         * A String, so any check on it is a text comparison, not a boolean test.
         */
        private String isSuccess;
        /**
         * Null until set; nothing here checks its form.
         */
        private String token;
        /**
         * For example, String.valueOf turns 1 into "1", which is not "0", while a missing key
         * gives "0".
         */
        private int vip;

        public String getIsSuccess() {
            return isSuccess;
        }

        public String getToken() {
            return token;
        }

        public int getVip() {
            return vip;
        }

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
