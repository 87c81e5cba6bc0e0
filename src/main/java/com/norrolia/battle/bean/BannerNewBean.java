/*
 * Response model for a banner list: a status code and entries that each pair a name with a short
 * sketch text.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class BannerNewBean implements Serializable {
    private int code;
    /**
     * Null when the response has no data, so check it before iterating.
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
        private String name;
        private String sketch;

        public String getName() {
            return name;
        }

        public String getSketch() {
            return sketch;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }
    }
}
