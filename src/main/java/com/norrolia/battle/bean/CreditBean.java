/*
 * Holds a parsed credit response: an envelope of status code, message, time and error fields
 * wrapping a DataBean, which carries one UserInfoBean and a list of CreditLabelsBean entries. Each
 * class is a plain mutable holder with no logic, so values are read and written only through
 * getters and setters. Every class in the tree implements Serializable, so a whole CreditBean can
 * be written by Java serialization in one pass.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Field names keep the snake_case spelling of keys; with no name annotations, a reflective mapper
 * such as Gson fills each field from the key spelled exactly like it, so renaming a field changes
 * which key fills it.
 */
public class CreditBean implements Serializable {
    /**
     * Primitive int, so an absent code reads back as 0, and a missing code cannot be told apart
     * from a zero code.
     */
    private int code;
    private String message;
    private String time;
    /**
     * Kept beside code as a separate int, also 0 when absent; nothing here links the two or
     * decides which one marks failure.
     */
    private int error_code;
    private String error_message;
    /**
     * Null until setData is called or the payload supplies it, so check getData for null before
     * reaching user_info or credit_labels.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public int getError_code() {
        return error_code;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable: CreditBean reaches this object through data, and a non-serializable
     * member makes Java serialization throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private UserInfoBean user_info;
        /**
         * The setter stores the list reference as given; Java serialization succeeds only if the
         * list implementation and every element are serializable.
         */
        private List<CreditLabelsBean> credit_labels;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public List<CreditLabelsBean> getCredit_labels() {
            return credit_labels;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public void setCredit_labels(List<CreditLabelsBean> credit_labels) {
            this.credit_labels = credit_labels;
        }

        /**
         * Every value, amounts and scores included, is a String, so arithmetic or comparison needs
         * parsing first, and a non-numeric value fails at parse time, not at assignment.
         */
        public static class UserInfoBean implements Serializable {
            private String id;
            private String user_id;
            /**
             * Each value has a _str companion; both are stored as received and neither is computed
             * from the other here, so setting one leaves the other unchanged.
             */
            private String credit_money;
            private String credit_money_str;
            private String small_score;
            private String small_score_str;
            private String seed_score;
            private String seed_score_str;
            private String credit_info;
            private String credit_info_str;
            private String created_at;
            private String updated_at;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getCredit_money() {
                return credit_money;
            }

            public String getCredit_money_str() {
                return credit_money_str;
            }

            public String getSmall_score() {
                return small_score;
            }

            public String getSmall_score_str() {
                return small_score_str;
            }

            public String getSeed_score() {
                return seed_score;
            }

            public String getSeed_score_str() {
                return seed_score_str;
            }

            public String getCredit_info() {
                return credit_info;
            }

            public String getCredit_info_str() {
                return credit_info_str;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setCredit_money(String credit_money) {
                this.credit_money = credit_money;
            }

            public void setCredit_money_str(String credit_money_str) {
                this.credit_money_str = credit_money_str;
            }

            public void setSmall_score(String small_score) {
                this.small_score = small_score;
            }

            public void setSmall_score_str(String small_score_str) {
                this.small_score_str = small_score_str;
            }

            public void setSeed_score(String seed_score) {
                this.seed_score = seed_score;
            }

            public void setSeed_score_str(String seed_score_str) {
                this.seed_score_str = seed_score_str;
            }

            public void setCredit_info(String credit_info) {
                this.credit_info = credit_info;
            }

            public void setCredit_info_str(String credit_info_str) {
                this.credit_info_str = credit_info_str;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }

        /**
         * Nothing checks that min is at most max or that ranges of different labels do not
         * overlap.
         */
        public static class CreditLabelsBean implements Serializable {
            private String id;
            private String name;
            private String min;
            private String max;
            /**
             * Sorting labels by this String directly is lexical, so "10" comes before "9"; parse
             * it to a number before ordering.
             */
            private String sort;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMin() {
                return min;
            }

            public String getMax() {
                return max;
            }

            public String getSort() {
                return sort;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }
    }
}
