/*
 * Wraps a list of product entries under an int code. Each entry holds a logo and a url as text, a
 * numeric product_id and a pname.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBlackBean implements Serializable {
    private int code;
    /**
     * Null until set; getData returns the same reference that setData stored.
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
        /**
         * Stored as given; nothing here checks that it is a well-formed address.
         */
        private String product_logo;
        private String product_url;
        /**
         * The only int field in an entry, so a missing id reads as 0. It is compared as a number,
         * unlike the text ids in HelpBean.
         */
        private int product_id;
        private String pname;

        public String getProduct_logo() {
            return product_logo;
        }

        public String getProduct_url() {
            return product_url;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getPname() {
            return pname;
        }

        public void setProduct_logo(String product_logo) {
            this.product_logo = product_logo;
        }

        public void setProduct_url(String product_url) {
            this.product_url = product_url;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }
    }
}
