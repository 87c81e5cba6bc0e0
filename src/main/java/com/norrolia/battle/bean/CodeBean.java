/*
 * Response model for requesting a verification code: a status code, a top-level error_message, and
 * a DataBean holding the isSuccess flag and a msg.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class CodeBean implements Serializable {
    private int code;
    /**
     * Separate from DataBean.msg, since the two messages sit at different levels.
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
     * isSuccess is text; "1" means the code was sent.
     */
    public static class DataBean implements Serializable {
        /**
         * Compare it as "1".equals(getIsSuccess()), which returns false rather than throwing when
         * the field is absent.
         */
        private String isSuccess;
        private String msg;

        public String getIsSuccess() {
            return isSuccess;
        }

        public String getMsg() {
            return msg;
        }

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
