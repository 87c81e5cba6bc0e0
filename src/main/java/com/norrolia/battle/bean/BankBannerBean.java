/*
 * Response model for a bank-page banner: one advert in adInfo and a list of advertised products in
 * adProducts. A product may carry agreements as name and url pairs in protocol. Callers walk
 * getData().getAdProducts() and check each product's protocol for null before listing its
 * agreements.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class BankBannerBean implements Serializable {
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
     * Either part can be missing from the response, which leaves its field null.
     */
    public static class DataBean implements Serializable {
        private AdInfoBean adInfo;
        /**
         * The order is the same as in the response.
         */
        private List<AdProductBean> adProducts;

        public AdInfoBean getAdInfo() {
            return adInfo;
        }

        public List<AdProductBean> getAdProducts() {
            return adProducts;
        }

        public void setAdInfo(AdInfoBean adInfo) {
            this.adInfo = adInfo;
        }

        public void setAdProducts(List<AdProductBean> adProducts) {
            this.adProducts = adProducts;
        }

        /**
         * The advert itself: display name, target url with its url_type, and category_logo.
         */
        public static class AdInfoBean implements Serializable {
            /**
             * An int, so a missing id reads 0.
             */
            private int id;
            private String name;
            private String url;
            /**
             * Kept as text, and this class gives it no meaning.
             */
            private String url_type;
            private String category_logo;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getUrl_type() {
                return url_type;
            }

            public String getCategory_logo() {
                return category_logo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }

            public void setCategory_logo(String category_logo) {
                this.category_logo = category_logo;
            }
        }

        /**
         * protocol is null when the product has no agreement to accept.
         */
        public static class AdProductBean implements Serializable {
            /**
             * Text here but an int in BlackBean.DataBean, so compare the two as strings, for
             * example String.valueOf(black.getProduct_id()).equals(product_id).
             */
            private String product_id;
            private String pname;
            private String product_type;
            /**
             * Typed Object, so it holds whatever value the parser produced for any JSON type.
             * Check with instanceof before casting, for example to String.
             */
            private Object product_url;
            /**
             * An int kept as received, and no check limits its values.
             */
            private int is_vip;
            /**
             * Besides null, an empty list is possible if the response sends [], so handle both.
             */
            private List<ProtocolBean> protocol;

            public String getProduct_id() {
                return product_id;
            }

            public String getPname() {
                return pname;
            }

            public String getProduct_type() {
                return product_type;
            }

            public Object getProduct_url() {
                return product_url;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public List<ProtocolBean> getProtocol() {
                return protocol;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public void setProduct_url(Object product_url) {
                this.product_url = product_url;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            /**
             * name and url are plain text, and the url is not checked or parsed here.
             */
            public static class ProtocolBean implements Serializable {
                private String name;
                private String url;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
