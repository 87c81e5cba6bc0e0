/*
 * Holds only an int error_code, which reads 0 when the response lacks that key.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class FeedBackBean implements Serializable {
    private int error_code;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }
}
