/*
 * Holds one reply whose data part is a single DataBean rather than a list. It keeps the same
 * status code, error code, error message, message and time fields used by the list-shaped replies.
 * DataBean carries one message's full record as strings, including its content and dates. Neither
 * class overrides toString, so printing one shows only Object's default class-name-and-hash form.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, changing any member changes the computed one, and earlier
 * serialized forms stop reading back.
 */
public class MsgDetailBean implements Serializable{

    private int code;
    private int error_code;
    private String error_message;
    private String message;
    private String time;
    /**
     * A single object, not a list, so callers read its fields directly. It is null until setData
     * is called.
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

    /**
     * Has no toString override, so logging it shows the class name and hash rather than its
     * fields.
     */
    public static class DataBean  implements Serializable{
        private String id;
        private String message_img;
        private String message_logo;
        private String message_title;
        private String message_url;
        private String message_introduction;
        /**
         * created_at, updated_at and expiry_date are plain strings. Any date comparison, such as
         * checking expiry, has to parse them first, and nothing here does so.
         */
        private String created_at;
        private String updated_at;
        private String message_type;
        private String url_type;
        private String expiry_date;
        /**
         * Stored as given; nothing here limits its length or parses it.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getExpiry_date() {
            return expiry_date;
        }

        public String getId() {
            return id;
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

        public String getMessage_url() {
            return message_url;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getUrl_type() {
            return url_type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setExpiry_date(String expiry_date) {
            this.expiry_date = expiry_date;
        }

        public void setId(String id) {
            this.id = id;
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

        public void setMessage_url(String message_url) {
            this.message_url = message_url;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUrl_type(String url_type) {
            this.url_type = url_type;
        }
    }
}
