/*
 * Wraps a list of help entries under an int code, each entry an id and a title.
 * QuestionDetailBean.DataBean uses the same two field names and adds content.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class HelpBean implements Serializable {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Text, so sorting by it is lexical: "10" sorts before "9".
         */
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
