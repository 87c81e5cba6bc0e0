/*
 * Response model for the region list: a status code and the top-level regions, each of which nests
 * its children in son, so one tree holds every level. Every class is Serializable, so the whole
 * tree can go into an Intent extra.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class AdressBean implements Serializable {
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

    /**
     * A region: province, city or county. son holds the next level in the same shape,
     * and is null for a county.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String areaname;
        /**
         * The same DataBean type is used at every level, so one recursive walk covers all depths.
         * Check son for null before iterating.
         */
        private List<DataBean> son;

        public String getId() {
            return id;
        }

        public String getAreaname() {
            return areaname;
        }

        public List<DataBean> getSon() {
            return son;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setSon(List<DataBean> son) {
            this.son = son;
        }
    }
}
