/*
 * Models a response whose data is a list of area entries. The outer class carries status fields
 * and a List of DataBean, and each DataBean stores nine Strings. Setters store values and getters
 * return them directly, with no parsing, checking or copying.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape, and any field change
 * breaks reading older serialized forms.
 */
public class CityInfoBean implements Serializable{

    private int code;
    private String message;
    private int error_code;
    private String error_message;
    private String time;
    /**
     * Stays null until setData runs. getData returns the stored reference, so callers that modify
     * the list change this bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getTime() {
        return time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * id and parentid are both Strings, so matching one entry's parentid against another's id
         * is a String equals comparison, in which "01" and "1" do not match.
         */
        private String id;
        private String parentid;
        private String level;
        private String areaname;
        private String shortname;
        private String sort;
        private String position;
        /**
         * lat and lng are Strings, and Double.parseDouble throws on null or non-numeric text, so
         * numeric use needs that case handled by the caller.
         */
        private String lat;
        private String lng;

        public String getId() {
            return id;
        }

        public String getParentid() {
            return parentid;
        }

        public String getLevel() {
            return level;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getShortname() {
            return shortname;
        }

        public String getSort() {
            return sort;
        }

        public String getPosition() {
            return position;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
