/*
 * Response model for detection prices: a status code and three price holders keyed by subject id,
 * each with one amount.
 */
package com.norrolia.battle.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BuyDetectionBean implements Serializable {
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
     * The JSON keys are the subject ids "1" (blacklist), "2" (contacts) and "3" (operator).
     */
    public static class DataBean implements Serializable {
        @SerializedName("1")
        private _1Bean _$1;
        @SerializedName("2")
        private _2Bean _$2;
        @SerializedName("3")
        private _3Bean _$3;

        public _1Bean get_$1() {
            return _$1;
        }

        public _2Bean get_$2() {
            return _$2;
        }

        public _3Bean get_$3() {
            return _$3;
        }

        public void set_$1(_1Bean _$1) {
            this._$1 = _$1;
        }

        public void set_$2(_2Bean _$2) {
            this._$2 = _$2;
        }

        public void set_$3(_3Bean _$3) {
            this._$3 = _$3;
        }

        public static class _1Bean implements Serializable {
            /**
             * A double, so showing it as money needs formatting, for example String.format("%.2f",
             * 9.9) gives 9.90. BuyVipDataBean keeps its amount as text instead.
             */
            private double amount;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
        }

        /**
         * Same single field as _1Bean, but there is no shared type, so code reads each holder
         * separately.
         */
        public static class _2Bean implements Serializable {
            private double amount;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
        }

        /**
         * A subject missing from the response leaves its holder null.
         */
        public static class _3Bean implements Serializable {
            private double amount;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
        }
    }
}
