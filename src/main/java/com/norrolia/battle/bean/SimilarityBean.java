/*
 * Holds a response envelope of code, error_code, error_message, message and time, whose payload is
 * a list of product records instead of a single object. Each DataBean record carries product text
 * fields, two int flags, and its own lists of LabelsBean and ProtocolBean. The classes only store
 * and return references, with no validation or copying, so lists and objects are shared with the
 * caller. Unlike the product records in ScreenBean and SortBean, product_url here is typed Object.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit serialVersionUID, so any change to the fields alters the derived value and
 * makes previously serialized instances unreadable.
 */
public class SimilarityBean implements Serializable {

    private int code;
    private int error_code;
    private String error_message;
    private String message;
    private String time;
    /**
     * data is null until it is set, which is a different state from an empty list. Code that loops
     * over getData() has to handle null separately.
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
        private String labels_id;
        private String product_id;
        private int apply_status;
        private String pname;
        /**
         * product_url is declared as Object, so the stored value comes back untyped. Callers must
         * check its type with instanceof or convert it with String.valueOf before use. A stored
         * value that is not Serializable makes serializing the whole bean fail.
         */
        private Object product_url;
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
        private String apply_amount;
        private int is_vip;
        /**
         * labels and protocol belong to each record separately, and either can be null while the
         * other is set.
         */
        private List<LabelsBean> labels;
        private List<ProtocolBean> protocol;

        public String getLabels_id() {
            return labels_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public int getApply_status() {
            return apply_status;
        }

        public String getPname() {
            return pname;
        }

        /**
         * Returns the untyped value as stored, with no conversion, so the caller decides how to
         * read it.
         */
        public Object getProduct_url() {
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

        public String getApply_amount() {
            return apply_amount;
        }

        public int getIs_vip() {
            return is_vip;
        }

        /**
         * Returns the live list, so adding a label through it changes this record.
         */
        public List<LabelsBean> getLabels() {
            return labels;
        }

        public List<ProtocolBean> getProtocol() {
            return protocol;
        }

        public void setLabels_id(String labels_id) {
            this.labels_id = labels_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setProduct_url(Object product_url) {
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

        public void setApply_amount(String apply_amount) {
            this.apply_amount = apply_amount;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public void setProtocol(List<ProtocolBean> protocol) {
            this.protocol = protocol;
        }

        /**
         * A label's background and font are plain strings, and no color or style parsing happens
         * here.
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
         * This ProtocolBean is distinct from ScreenBean's and SortBean's classes of the same name
         * despite having identical fields, so the types cannot be assigned to one another.
         */
        public static class ProtocolBean  implements Serializable {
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
