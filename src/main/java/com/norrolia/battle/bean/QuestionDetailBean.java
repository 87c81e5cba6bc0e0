/*
 * A server response made of an int code and a data object holding one item's id, title and content
 * as strings; each field has a plain getter and setter.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class QuestionDetailBean implements Serializable {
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
     * Serializable as well, because serializing the outer bean writes its data field, and a
     * non-null value that was not serializable would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
