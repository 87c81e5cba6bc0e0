/*
 * Wraps a list of history entries under an int code, each entry holding a url, a subject and a
 * created_at string. The setter stores the list reference and the getter returns that same
 * reference, so a caller's changes to the list show in the bean.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class DetectionHistroyBean implements Serializable {
    private int code;
    /**
     * Null until set, so a caller must treat a missing list and an empty list as separate cases.
     */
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
        private String url;
        private String subject;
        /**
         * Kept as raw text; no date parsing happens here.
         */
        private String created_at;

        public String getUrl() {
            return url;
        }

        public String getSubject() {
            return subject;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
