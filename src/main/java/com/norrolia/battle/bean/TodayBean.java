/*
 * Holds a response made of a status code, a time, an error code and error text, a message, and a
 * list of DataBean entries, each with product text fields, two int fields and nested label and
 * protocol lists. There is no logic: each getter returns its field as stored and each setter
 * replaces it by reference, so lists passed in are shared, not copied. Every class here implements
 * Serializable, so a whole TodayBean can go through Java serialization provided the List objects
 * it holds are serializable too. Nothing checks or fills fields, so an unset reference reads null
 * and an unset int reads 0.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and reading back bytes written under the
 * earlier shape then fails with InvalidClassException. The same holds for each nested class below.
 */
public class TodayBean implements Serializable {

    /**
     * An int left unset reads as 0, so a missing code and an explicit 0 look the same to callers;
     * error_code behaves the same way.
     */
    private int code;
    private String time;
    private String error_message;
    private int error_code;
    private String message;
    /**
     * Null until setData runs, so callers must null-check before iterating; for serialization the
     * list object itself must be serializable, as ArrayList is, since the declared type List does
     * not guarantee it.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getTime() {
        return time;
    }

    public String getError_message() {
        return error_message;
    }

    public int getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so adding to or clearing that list
     * afterwards changes what getData returns.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so an instance has no hidden link to an enclosing TodayBean and can be created, held
     * and serialized on its own.
     */
    public static class DataBean implements Serializable {

        private String product_id;
        private String product_url;
        private String product_logo;
        private String product_type;
        private String pname;
        private String product_introduction;
        private String min_algorithm;
        private String max_algorithm;
        /**
         * The amount, algorithm, cycle and today fields are held as text, so arithmetic needs
         * parsing first, and plain String comparison goes character by character: "9" compares
         * greater than "10".
         */
        private String minimum_amount;
        private String maximum_amount;
        private String max_cycle;
        private String min_cycle;
        private String today_uv;
        private String today_pv;
        private String today_apply;
        /**
         * apply_status and is_vip are ints defaulting to 0, so a DataBean whose setters were never
         * called reports 0 for both.
         */
        private int apply_status;
        private int is_vip;
        private String labels_id;
        private String maximum_amount_banner;
        private String algorithm_type;
        private String off_type;
        private String off_num;
        private String channel_nid;
        private String apply_amount;
        /**
         * Both nested lists start null and are stored by reference like data; their element types
         * are the two classes declared below, which are distinct types from the like-named classes
         * in ToolBean even though their fields match.
         */
        private List<LabelsBean> labels;
        private List<ProtocolBean> protocol;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_url() {
            return product_url;
        }

        public String getProduct_logo() {
            return product_logo;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getPname() {
            return pname;
        }

        public String getProduct_introduction() {
            return product_introduction;
        }

        public String getMin_algorithm() {
            return min_algorithm;
        }

        public String getMax_algorithm() {
            return max_algorithm;
        }

        public String getMinimum_amount() {
            return minimum_amount;
        }

        public String getMaximum_amount() {
            return maximum_amount;
        }

        public String getMax_cycle() {
            return max_cycle;
        }

        public String getMin_cycle() {
            return min_cycle;
        }

        public String getToday_uv() {
            return today_uv;
        }

        public String getToday_pv() {
            return today_pv;
        }

        public String getToday_apply() {
            return today_apply;
        }

        public int getApply_status() {
            return apply_status;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getLabels_id() {
            return labels_id;
        }

        public String getMaximum_amount_banner() {
            return maximum_amount_banner;
        }

        public String getAlgorithm_type() {
            return algorithm_type;
        }

        public String getOff_type() {
            return off_type;
        }

        public String getOff_num() {
            return off_num;
        }

        public String getChannel_nid() {
            return channel_nid;
        }

        public String getApply_amount() {
            return apply_amount;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public List<ProtocolBean> getProtocol() {
            return protocol;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_url(String product_url) {
            this.product_url = product_url;
        }

        public void setProduct_logo(String product_logo) {
            this.product_logo = product_logo;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setProduct_introduction(String product_introduction) {
            this.product_introduction = product_introduction;
        }

        public void setMin_algorithm(String min_algorithm) {
            this.min_algorithm = min_algorithm;
        }

        public void setMax_algorithm(String max_algorithm) {
            this.max_algorithm = max_algorithm;
        }

        public void setMinimum_amount(String minimum_amount) {
            this.minimum_amount = minimum_amount;
        }

        public void setMaximum_amount(String maximum_amount) {
            this.maximum_amount = maximum_amount;
        }

        public void setMax_cycle(String max_cycle) {
            this.max_cycle = max_cycle;
        }

        public void setMin_cycle(String min_cycle) {
            this.min_cycle = min_cycle;
        }

        public void setToday_uv(String today_uv) {
            this.today_uv = today_uv;
        }

        public void setToday_pv(String today_pv) {
            this.today_pv = today_pv;
        }

        public void setToday_apply(String today_apply) {
            this.today_apply = today_apply;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setLabels_id(String labels_id) {
            this.labels_id = labels_id;
        }

        public void setMaximum_amount_banner(String maximum_amount_banner) {
            this.maximum_amount_banner = maximum_amount_banner;
        }

        public void setAlgorithm_type(String algorithm_type) {
            this.algorithm_type = algorithm_type;
        }

        public void setOff_type(String off_type) {
            this.off_type = off_type;
        }

        public void setOff_num(String off_num) {
            this.off_num = off_num;
        }

        public void setChannel_nid(String channel_nid) {
            this.channel_nid = channel_nid;
        }

        public void setApply_amount(String apply_amount) {
            this.apply_amount = apply_amount;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        /**
         * Passing null here clears the list; getProtocol then returns null rather than an empty
         * list.
         */
        public void setProtocol(List<ProtocolBean> protocol) {
            this.protocol = protocol;
        }

        /**
         * Four text fields per label; nothing here links id to labels_id in the enclosing
         * DataBean, so any matching between them is left to callers.
         */
        public static class LabelsBean implements Serializable{

            private String name;
            private String background;
            private String font;
            private String id;

            public String getName() {
                return name;
            }

            public String getBackground() {
                return background;
            }

            public String getFont() {
                return font;
            }

            public String getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setFont(String font) {
                this.font = font;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * A name and url pair kept as plain text; url is stored without any format check.
         */
        public static class ProtocolBean implements Serializable{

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
