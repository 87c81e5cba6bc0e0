/*
 * Holds the poll result for a detection request: an int code plus a DataBean with a text status
 * and a url.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class DetectionStatuBean implements Serializable {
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
     * status is text; "2" means the report at url is ready.
     */
    public static class DataBean implements Serializable {
        /**
         * Being a String, any check against "2" must use equals rather than ==.
         */
        private String status;
        /**
         * Nothing here ties url to status, so a caller should test status before using it.
         */
        private String url;

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
