/*
 * Response model for one blacklist result: a status code and a product with its logo, link url, id
 * and name.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class BlackBean implements Serializable {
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
     * Null when the response has no data, which leaves getData() returning null.
     */
    public static class DataBean implements Serializable {
        private String category_logo;
        private String url;
        /**
         * An int here, unlike the String product_id in BankBannerBean, so a missing id reads 0
         * rather than null.
         */
        private int product_id;
        private String name;

        public String getCategory_logo() {
            return category_logo;
        }

        public String getUrl() {
            return url;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getName() {
            return name;
        }

        public void setCategory_logo(String category_logo) {
            this.category_logo = category_logo;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
