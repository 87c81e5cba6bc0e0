/*
 * Holds one reply with status code, error code, error message, message and time fields, plus a
 * list of DataBean product entries. Unlike the string-based product entries in LoanBean, most
 * amounts, cycles and ids here are ints. Values pass through the setters and getters unchanged,
 * with no checks that, for example, the minimum stays at or below the maximum.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, member changes alter the computed one and break reading back
 * old serialized copies.
 */
public class ProductBean implements Serializable{

    private int code;
    private int error_code;
    private String error_message;
    private String message;
    private String time;
    /**
     * Null until setData is called, and getData returns that same list reference.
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
     * Number fields here are ints, while LoanBean's matching fields are Strings. To move a value
     * across, parse it: Integer.parseInt("5000") gives 5000, but it throws NumberFormatException
     * on "5000.00" or null, and ints top out at 2147483647.
     */
    public static class DataBean  implements Serializable{
        /**
         * actual_account and actual_accounts are two separate fields with their own getters and
         * setters; setting one never touches the other.
         */
        private String actual_account;
        private String actual_accounts;
        /**
         * An int here, although LoanBean keeps its apply field as a String, so the two cannot be
         * compared without converting one of them.
         */
        private int apply;
        private String fastest_time;
        /**
         * The id is an int, so matching it against a string id needs a conversion:
         * String.valueOf(7).equals("7") is true, but comparing the int with the string directly is
         * not.
         */
        private int id;
        private int interest_algorithm;
        /**
         * The cycle bounds and amounts are ints that default to 0 when unset. An unset maximum
         * therefore reads as 0 even when a minimum has been set.
         */
        private int max_cycle;
        private int maximum_amount;
        private String min_algorithm;
        private int min_cycle;
        private int minimum_amount;
        private int online;
        private String p_desc;
        private String p_logo;
        private String p_name;
        private String product_details;
        private String repayment_channels;
        private String review;
        private String url;
        /**
         * Serializing a DataBean whose labels list has elements requires every element to be
         * Serializable at runtime, or writing fails with NotSerializableException.
         */
        private List<LabelBean> labels;

        public String getActual_account() {
            return actual_account;
        }

        public String getActual_accounts() {
            return actual_accounts;
        }

        public int getApply() {
            return apply;
        }

        public String getFastest_time() {
            return fastest_time;
        }

        public int getId() {
            return id;
        }

        public int getInterest_algorithm() {
            return interest_algorithm;
        }

        public List<LabelBean> getLabels() {
            return labels;
        }

        public int getMax_cycle() {
            return max_cycle;
        }

        public int getMaximum_amount() {
            return maximum_amount;
        }

        public String getMin_algorithm() {
            return min_algorithm;
        }

        public int getMin_cycle() {
            return min_cycle;
        }

        public int getMinimum_amount() {
            return minimum_amount;
        }

        public int getOnline() {
            return online;
        }

        public String getP_desc() {
            return p_desc;
        }

        public String getP_logo() {
            return p_logo;
        }

        public String getP_name() {
            return p_name;
        }

        public String getProduct_details() {
            return product_details;
        }

        public String getRepayment_channels() {
            return repayment_channels;
        }

        public String getReview() {
            return review;
        }

        public String getUrl() {
            return url;
        }

        public void setActual_account(String actual_account) {
            this.actual_account = actual_account;
        }

        public void setActual_accounts(String actual_accounts) {
            this.actual_accounts = actual_accounts;
        }

        public void setApply(int apply) {
            this.apply = apply;
        }

        public void setFastest_time(String fastest_time) {
            this.fastest_time = fastest_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInterest_algorithm(int interest_algorithm) {
            this.interest_algorithm = interest_algorithm;
        }

        public void setLabels(List<LabelBean> labels) {
            this.labels = labels;
        }

        public void setMax_cycle(int max_cycle) {
            this.max_cycle = max_cycle;
        }

        public void setMaximum_amount(int maximum_amount) {
            this.maximum_amount = maximum_amount;
        }

        public void setMin_algorithm(String min_algorithm) {
            this.min_algorithm = min_algorithm;
        }

        public void setMin_cycle(int min_cycle) {
            this.min_cycle = min_cycle;
        }

        public void setMinimum_amount(int minimum_amount) {
            this.minimum_amount = minimum_amount;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setP_desc(String p_desc) {
            this.p_desc = p_desc;
        }

        public void setP_logo(String p_logo) {
            this.p_logo = p_logo;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public void setProduct_details(String product_details) {
            this.product_details = product_details;
        }

        public void setRepayment_channels(String repayment_channels) {
            this.repayment_channels = repayment_channels;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
