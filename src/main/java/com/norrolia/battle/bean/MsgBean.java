/*
 * Holds one reply with a status code, error code, error message, message, time and a list of
 * DataBean messages, each with its own list of ProductInfoBean entries. All three classes override
 * toString, so one call on the outer object renders the whole tree. Values are stored and returned
 * as given, with no checks. All three classes implement Serializable, so an outer instance with
 * its nested lists can be written out whole.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, any change to fields or methods alters the computed one and
 * breaks reading back earlier serialized copies.
 */
public class MsgBean implements Serializable{


    private int code;
    private int error_code;
    private String error_message;
    private String message;
    private String time;
    /**
     * Null until setData is called; setData keeps the caller's list itself, not a copy.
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
     * Builds the text by concatenation, so null fields print as the word null, and string fields
     * are wrapped in single quotes. For example, an instance with only code set to 200 gives
     * MsgBean{code=200, error_code=0, error_message='null', message='null', time='null',
     * data=null}.
     */
    @Override
    public String toString() {
        return "MsgBean{" +
                "code=" + code +
                ", error_code=" + error_code +
                ", error_message='" + error_message + '\'' +
                ", message='" + message + '\'' +
                ", time='" + time + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Holds product_id as a single string next to the product_info list. Nothing here keeps the
     * two consistent, so either can change without the other.
     */
    public static class DataBean implements Serializable{
        private String id;
        private String message_cate;
        private String message_img;
        private String message_introduction;
        private String message_logo;
        private String message_title;
        private String message_type;
        private String product_id;
        private String updated_at;
        /**
         * Null until setProduct_info is called, and getProduct_info returns this same list
         * reference.
         */
        private List<ProductInfoBean> product_info;

        public String getId() {
            return id;
        }

        public String getMessage_cate() {
            return message_cate;
        }

        public String getMessage_img() {
            return message_img;
        }

        public String getMessage_introduction() {
            return message_introduction;
        }

        public String getMessage_logo() {
            return message_logo;
        }

        public String getMessage_title() {
            return message_title;
        }

        public String getMessage_type() {
            return message_type;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMessage_cate(String message_cate) {
            this.message_cate = message_cate;
        }

        public void setMessage_img(String message_img) {
            this.message_img = message_img;
        }

        public void setMessage_introduction(String message_introduction) {
            this.message_introduction = message_introduction;
        }

        public void setMessage_logo(String message_logo) {
            this.message_logo = message_logo;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setProduct_info(List<ProductInfoBean> product_info) {
            this.product_info = product_info;
        }

        /**
         * The product_info part is printed through List.toString, which calls
         * ProductInfoBean.toString on each element. The outer toString reaches this method the
         * same way through its data list, so one call prints all three levels. Long lists produce
         * long strings.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", message_cate='" + message_cate + '\'' +
                    ", message_img='" + message_img + '\'' +
                    ", message_introduction='" + message_introduction + '\'' +
                    ", message_logo='" + message_logo + '\'' +
                    ", message_title='" + message_title + '\'' +
                    ", message_type='" + message_type + '\'' +
                    ", product_id='" + product_id + '\'' +
                    ", updated_at='" + updated_at + '\'' +
                    ", product_info=" + product_info +
                    '}';
        }

        /**
         * Four string fields; product_type and product_url are held as plain text and are not
         * checked or parsed.
         */
        public static class ProductInfoBean implements Serializable{
            private String id;
            private String pname;
            private String product_type;
            private String product_url;

            public String getId() {
                return id;
            }

            public String getPname() {
                return pname;
            }

            public String getProduct_type() {
                return product_type;
            }

            public String getProduct_url() {
                return product_url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public void setProduct_url(String product_url) {
                this.product_url = product_url;
            }

            /**
             * Follows the same pattern as the outer classes. An empty instance prints
             * ProductInfoBean{id='null', pname='null', product_type='null', product_url='null'}.
             */
            @Override
            public String toString() {
                return "ProductInfoBean{" +
                        "id='" + id + '\'' +
                        ", pname='" + pname + '\'' +
                        ", product_type='" + product_type + '\'' +
                        ", product_url='" + product_url + '\'' +
                        '}';
            }
        }
    }
}
