/*
 * Nests two codes: the outer code for the response, and an inner DataBeanX code for the
 * verification step, with the name one level deeper. Both data references default to null, so a
 * caller must null-check each level before reading realname.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class GetIdCardBean implements Serializable {
    private int code;
    /**
     * DataBeanX holds its own nested DataBean, so the two levels have separate types.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * The step status, 1003 when verified, around the verified identity.
     */
    public static class DataBeanX implements Serializable {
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

        public static class DataBean implements Serializable {
            /**
             * Null whenever the inner data object is absent.
             */
            private String realname;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }
    }
}
