/*
 * Holds a response envelope of code, error_code, error_message, message and time, with a list of
 * product records as its payload. Each DataBean holds product text fields, including off_num,
 * off_type, is_collide and the today_* counters, plus two int flags and per-record lists of
 * LabelsBean and ProtocolBean. Every accessor stores or returns a reference directly, with no
 * copy, check or conversion. Unset object fields stay null and unset int fields stay 0.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The serialVersionUID is derived rather than declared, so editing the fields breaks the reading
 * of instances that were serialized earlier.
 */
public class SortBean implements Serializable {
    private int code;
    private int error_code;
    private String error_message;
    private String message;
    private String time;
    /**
     * data can be null, empty or populated, and this class does nothing to tell those states
     * apart.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String product_id;
        private String pname;
        /**
         * product_url is a String here, unlike the Object-typed field in SimilarityBean.DataBean,
         * so values cannot be moved between the two without conversion.
         */
        private String product_url;
        private String product_logo;
        private String product_introduction;
        private String product_type;
        private String minimum_amount;
        private String maximum_amount;
        private String min_cycle;
        private String max_cycle;
        private String algorithm_type;
        private String min_algorithm;
        private String max_algorithm;
        /**
         * off_num and off_type are kept as text, and nothing in this class links or interprets
         * them together.
         */
        private String off_num;
        private String off_type;
        /**
         * is_collide is a String, while is_vip and apply_status are ints. A check on it has to
         * compare text, such as "1".equals(getIs_collide()), rather than compare numbers.
         */
        private String is_collide;
        private String apply_amount;
        private String labels_id;
        /**
         * The counters are strings, so summing today_pv "12" and "30" needs parsing to give 42.
         * String concatenation would give "1230".
         */
        private String today_pv;
        private String today_uv;
        private String today_apply;
        /**
         * Both flags are ints that read as 0 when the field was never set.
         */
        private int is_vip;
        private int apply_status;
        private List<LabelsBean> labels;
        private List<ProtocolBean> protocol;

        public String getProduct_id() {
            return product_id;
        }

        public String getPname() {
            return pname;
        }

        public String getProduct_url() {
            return product_url;
        }

        public String getProduct_logo() {
            return product_logo;
        }

        public String getProduct_introduction() {
            return product_introduction;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getMinimum_amount() {
            return minimum_amount;
        }

        public String getMaximum_amount() {
            return maximum_amount;
        }

        public String getMin_cycle() {
            return min_cycle;
        }

        public String getMax_cycle() {
            return max_cycle;
        }

        public String getAlgorithm_type() {
            return algorithm_type;
        }

        public String getMin_algorithm() {
            return min_algorithm;
        }

        public String getMax_algorithm() {
            return max_algorithm;
        }

        public String getOff_num() {
            return off_num;
        }

        public String getOff_type() {
            return off_type;
        }

        /**
         * Returns the raw string, which may be null, so a constant-first equals call avoids a
         * NullPointerException.
         */
        public String getIs_collide() {
            return is_collide;
        }

        public String getApply_amount() {
            return apply_amount;
        }

        public String getLabels_id() {
            return labels_id;
        }

        public String getToday_pv() {
            return today_pv;
        }

        public String getToday_uv() {
            return today_uv;
        }

        public String getToday_apply() {
            return today_apply;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getApply_status() {
            return apply_status;
        }

        /**
         * Returns the live list, so changes made through it alter this record.
         */
        public List<LabelsBean> getLabels() {
            return labels;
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

        public void setProduct_url(String product_url) {
            this.product_url = product_url;
        }

        public void setProduct_logo(String product_logo) {
            this.product_logo = product_logo;
        }

        public void setProduct_introduction(String product_introduction) {
            this.product_introduction = product_introduction;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public void setMinimum_amount(String minimum_amount) {
            this.minimum_amount = minimum_amount;
        }

        public void setMaximum_amount(String maximum_amount) {
            this.maximum_amount = maximum_amount;
        }

        public void setMin_cycle(String min_cycle) {
            this.min_cycle = min_cycle;
        }

        public void setMax_cycle(String max_cycle) {
            this.max_cycle = max_cycle;
        }

        public void setAlgorithm_type(String algorithm_type) {
            this.algorithm_type = algorithm_type;
        }

        public void setMin_algorithm(String min_algorithm) {
            this.min_algorithm = min_algorithm;
        }

        public void setMax_algorithm(String max_algorithm) {
            this.max_algorithm = max_algorithm;
        }

        public void setOff_num(String off_num) {
            this.off_num = off_num;
        }

        public void setOff_type(String off_type) {
            this.off_type = off_type;
        }

        public void setIs_collide(String is_collide) {
            this.is_collide = is_collide;
        }

        public void setApply_amount(String apply_amount) {
            this.apply_amount = apply_amount;
        }

        public void setLabels_id(String labels_id) {
            this.labels_id = labels_id;
        }

        public void setToday_pv(String today_pv) {
            this.today_pv = today_pv;
        }

        public void setToday_uv(String today_uv) {
            this.today_uv = today_uv;
        }

        public void setToday_apply(String today_apply) {
            this.today_apply = today_apply;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        /**
         * Keeps the caller's list reference without copying it.
         */
        public void setProtocol(List<ProtocolBean> protocol) {
            this.protocol = protocol;
        }

        /**
         * Same four fields as SimilarityBean.DataBean.LabelsBean but a separate type. Converting
         * between the two needs a field-by-field copy.
         */
        public static class LabelsBean implements Serializable {
            private String id;
            private String name;
            private String background;
            private String font;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getBackground() {
                return background;
            }

            public String getFont() {
                return font;
            }

            public void setId(String id) {
                this.id = id;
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
        }

        /**
         * A separate type from the other ProtocolBean classes, holding only a name and url string
         * with no check on either.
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
