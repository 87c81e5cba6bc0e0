/*
 * Response model for an agreement: a status code and a DataBean whose only field is the agreement
 * HTML.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class AgreementBean implements Serializable {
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
     * content is HTML holding the placeholders {bankcard} and {bankname}.
     */
    public static class DataBean implements Serializable {
        /**
         * Stored as received. Nothing in this class fills the placeholders, so the caller has to
         * replace both before showing the text.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
