/*
 * Holds a reply that carries an integer status code and, inside data, a single integer id; both
 * classes implement Serializable, so the nested data travels with the reply when it is serialized.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class StartDetectionBean implements Serializable {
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
     * The only field is a primitive int, so a DataBean that was never filled reads id as 0, not
     * null.
     */
    public static class DataBean implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
