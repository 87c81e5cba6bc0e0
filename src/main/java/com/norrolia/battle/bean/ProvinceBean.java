/*
 * Holds one reply with the usual status code, error code, error message, message and time fields,
 * plus a list of DataBean area records. Each record has an id, a parentid and a level, so callers
 * can link records to each other themselves. Names, coordinates and position are strings. The list
 * is kept exactly as set, in the order given.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable{

    private int code;
    private int error_code;
    private String error_message;
    private String message;
    private String time;
    /**
     * Null until setData is called. The list is not sorted by the sort field here; any ordering by
     * it must be done by the caller.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Only holds values; it does not check that parentid refers to another record in the same
     * list, or that level is consistent with it.
     */
    public static class DataBean  implements Serializable{
        private int id;
        /**
         * Ints default to 0, so a record whose parentid or level was never set reads 0 for it.
         */
        private int parentid;
        private int level;
        private String areaname;
        private String shortname;
        /**
         * Coordinates are kept as strings. Double.parseDouble turns "116.40" into 116.4, but it
         * throws on null or non-numeric text, so parse with that in mind.
         */
        private String lng;
        private String lat;
        /**
         * An int defaulting to 0, so records that were never given a sort value sort together at 0
         * when a caller orders by it.
         */
        private int sort;
        private String position;

        public String getAreaname() {
            return areaname;
        }

        public int getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public int getLevel() {
            return level;
        }

        public String getLng() {
            return lng;
        }

        public int getParentid() {
            return parentid;
        }

        public String getPosition() {
            return position;
        }

        public String getShortname() {
            return shortname;
        }

        public int getSort() {
            return sort;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
