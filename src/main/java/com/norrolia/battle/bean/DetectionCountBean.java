/*
 * Carries an int code and a DataBean of three int counters, nested the same way as the other
 * response holders in this package. All counters are primitives, so a missing key reads as 0,
 * which looks the same as no checks left.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class DetectionCountBean implements Serializable {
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
     * Checks left: b_ for the blacklist, c_ for contacts and l_ for the operator.
     */
    public static class DataBean implements Serializable {
        /**
         * Each counter is independent: setting one never touches the others. Nothing bounds them,
         * so a negative value is kept as given.
         */
        private int b_check_times;
        private int l_check_times;
        private int c_check_times;

        public int getB_check_times() {
            return b_check_times;
        }

        public int getL_check_times() {
            return l_check_times;
        }

        public int getC_check_times() {
            return c_check_times;
        }

        public void setB_check_times(int b_check_times) {
            this.b_check_times = b_check_times;
        }

        public void setL_check_times(int l_check_times) {
            this.l_check_times = l_check_times;
        }

        public void setC_check_times(int c_check_times) {
            this.c_check_times = c_check_times;
        }
    }
}
