/*
 * Holds a parsed credit detection response: the same status, message, time and error envelope as
 * CreditBean, wrapping a DataBean whose three numbered JSON entries land in Tier1Bean, Tier2Bean
 * and Tier3Bean. The three tier classes declare identical fields but are distinct types, so a
 * field added to one must be added to the others by hand. Every value is plain mutable state with
 * no validation.
 */
package com.norrolia.battle.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The int fields code and error_code read back as 0 when absent, while the String fields and data
 * stay null.
 */
public class CreditDetectionBean implements Serializable {
    private int code;
    private String message;
    private String time;
    private int error_code;
    private String error_message;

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

    /**
     * Declared after the getters, which has no effect in Java; it stays null until set or
     * supplied, so check getData for null.
     */
    private DataBean data;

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
     * A tier whose key is missing from the payload stays null, so check each getTier result before
     * use.
     */
    public static class DataBean implements Serializable {
        // The JSON keys are the numbers "1", "2" and "3"
        @SerializedName("1")
        private Tier1Bean tier1;
        /**
         * Gson maps by the annotation value, not the field name: renaming tier2 in Java keeps the
         * mapping, while changing "2" moves it to another key.
         */
        @SerializedName("2")
        private Tier2Bean tier2;
        @SerializedName("3")
        private Tier3Bean tier3;

        public Tier1Bean getTier1() {
            return tier1;
        }

        public Tier2Bean getTier2() {
            return tier2;
        }

        public Tier3Bean getTier3() {
            return tier3;
        }

        public void setTier1(Tier1Bean tier1) {
            this.tier1 = tier1;
        }

        public void setTier2(Tier2Bean tier2) {
            this.tier2 = tier2;
        }

        public void setTier3(Tier3Bean tier3) {
            this.tier3 = tier3;
        }

        /**
         * The tier classes appear here in the order 3, 2, 1; this order affects nothing, since
         * each tier is bound by its own annotated field.
         */
        public static class Tier3Bean implements Serializable {
            private String lair_text;
            private String subject;
            private String field;
            /**
             * amount is a String while times is an int, so amount needs parsing before arithmetic
             * and times reads back as 0 when absent.
             */
            private String amount;
            private int times;

            public String getLair_text() {
                return lair_text;
            }

            public String getSubject() {
                return subject;
            }

            public String getField() {
                return field;
            }

            public String getAmount() {
                return amount;
            }

            public int getTimes() {
                return times;
            }

            public void setLair_text(String lair_text) {
                this.lair_text = lair_text;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setField(String field) {
                this.field = field;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setTimes(int times) {
                this.times = times;
            }
        }

        /**
         * Same shape as Tier3Bean and Tier1Bean, yet as separate types code handling all three
         * tiers cannot share one parameter type.
         */
        public static class Tier2Bean implements Serializable {
            private String lair_text;
            private String subject;
            private String field;
            private String amount;
            private int times;

            public String getLair_text() {
                return lair_text;
            }

            public String getSubject() {
                return subject;
            }

            public String getField() {
                return field;
            }

            public String getAmount() {
                return amount;
            }

            public int getTimes() {
                return times;
            }

            public void setLair_text(String lair_text) {
                this.lair_text = lair_text;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setField(String field) {
                this.field = field;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setTimes(int times) {
                this.times = times;
            }
        }

        /**
         * Must implement Serializable like its siblings, since DataBean serializes it through
         * tier1.
         */
        public static class Tier1Bean implements Serializable {
            private String lair_text;
            private String subject;
            private String field;
            private String amount;
            private int times;

            public String getLair_text() {
                return lair_text;
            }

            public String getSubject() {
                return subject;
            }

            public String getField() {
                return field;
            }

            public String getAmount() {
                return amount;
            }

            public int getTimes() {
                return times;
            }

            public void setLair_text(String lair_text) {
                this.lair_text = lair_text;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setField(String field) {
                this.field = field;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setTimes(int times) {
                this.times = times;
            }
        }
    }
}
