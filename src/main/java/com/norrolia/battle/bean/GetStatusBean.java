/*
 * Holds an int code and a DataBean carrying one int status.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class GetStatusBean implements Serializable {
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
     * status 1 is the audit mode that SplashActivity and LoginActivity store under "false".
     */
    public static class DataBean implements Serializable {
        /**
         * A primitive, so a missing status reads as 0. That is not 1, so a missing status never
         * selects the mode documented above.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
