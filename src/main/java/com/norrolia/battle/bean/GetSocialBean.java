/*
 * Holds a DataBean of four contact strings (email, second_email, qq and wechat) under an int code.
 * Each field is independent and null until set, so callers must treat any of them as optional.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class GetSocialBean implements Serializable {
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
        private String email;
        /**
         * A second address slot; nothing here requires email to be set first, or requires the two
         * to differ.
         */
        private String second_email;
        /**
         * Stored as text with no format check.
         */
        private String qq;
        private String wechat;

        public String getEmail() {
            return email;
        }

        public String getSecond_email() {
            return second_email;
        }

        public String getQq() {
            return qq;
        }

        public String getWechat() {
            return wechat;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setSecond_email(String second_email) {
            this.second_email = second_email;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
