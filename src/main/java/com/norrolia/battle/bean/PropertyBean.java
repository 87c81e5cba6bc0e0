/*
 * Holds one reply with the usual status code, error code, error message, message and time fields,
 * plus a single DataBean. The DataBean holds three int values named for car, guarantee slip and
 * house. Everything is stored and returned as set, with no validation.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class PropertyBean implements Serializable{

    private int code;
    private int error_code;
    private String error_message;
    private String message;
    private String time;
    /**
     * A single object, null until setData is called.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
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

    public static class DataBean  implements Serializable{
        /**
         * Primitive ints default to 0, so an unset value cannot be told apart from an explicit 0.
         * Nothing here limits them to a set of allowed values.
         */
        private int car;
        private int guarantee_slip;
        private int house;


        public int getCar() {
            return car;
        }

        public int getGuarantee_slip() {
            return guarantee_slip;
        }

        public int getHouse() {
            return house;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public void setGuarantee_slip(int guarantee_slip) {
            this.guarantee_slip = guarantee_slip;
        }

        public void setHouse(int house) {
            this.house = house;
        }
    }
}
