/*
 * Response model for binding a bank card: a status code and a DataBean whose own data and msg
 * fields hold the result. The order number is therefore read two levels down, as
 * getData().getData().
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class BankVerifyBean implements Serializable {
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
     * The inner data is the order number that binding the card sends back.
     */
    public static class DataBean implements Serializable {
        private String data;
        /**
         * msg sits beside the order number inside DataBean, not at the top level.
         */
        private String msg;

        public String getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
