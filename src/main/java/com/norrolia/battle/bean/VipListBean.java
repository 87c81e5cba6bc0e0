/*
 * Holds a response envelope (code, message, error code, error message, time) and a list of
 * DataBean entries. Each entry describes one product with its bounds, logo and introduction, a
 * list of LabelsBean tags, and a list of ProtocolBean name and URL pairs. Every class here is a
 * plain mutable holder: setters store the given reference and getters return it, so no list is
 * copied, and a caller that edits a returned list edits the bean's own. Unset lists and strings
 * read null and unset ints read 0. No class overrides toString or declares serialVersionUID.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class VipListBean implements Serializable {

    private int code;
    private String message;
    private int error_code;
    private String error_message;
    private String time;
    /**
     * May be null as well as empty, so check for null before iterating getData().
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

    public static class DataBean implements Serializable {

        private int id;
        private String pname;
        /**
         * Typed Object rather than String, so getProduct_url returns whatever was stored, and the
         * caller must check its type before casting or a ClassCastException follows.
         */
        private Object product_url;
        private String algorithm_type;
        /**
         * Cycle, amount and algorithm bounds are all kept as strings. Compared as text, "1000"
         * sorts before "200", so parse them before any numeric check.
         */
        private String min_cycle;
        private String max_cycle;
        private String minimum_amount;
        private String maximum_amount;
        private String product_logo;
        private String min_algorithm;
        private String max_algorithm;
        private String product_introduction;
        /**
         * Held apart from the labels list, and nothing here keeps the two in step, so setting one
         * leaves the other unchanged.
         */
        private String labels_id;
        /**
         * These ints read 0 when never set, which cannot be told apart from a stored 0.
         */
        private int product_type;
        private int apply_amount;
        private List<LabelsBean> labels;
        private List<ProtocolBean> protocol;

        public String getAlgorithm_type() {
            return algorithm_type;
        }

        public int getApply_amount() {
            return apply_amount;
        }

        public int getId() {
            return id;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public String getLabels_id() {
            return labels_id;
        }

        public String getMax_algorithm() {
            return max_algorithm;
        }

        public String getMax_cycle() {
            return max_cycle;
        }

        public String getMaximum_amount() {
            return maximum_amount;
        }

        public String getMin_algorithm() {
            return min_algorithm;
        }

        public String getMin_cycle() {
            return min_cycle;
        }

        public String getMinimum_amount() {
            return minimum_amount;
        }

        public String getPname() {
            return pname;
        }

        public String getProduct_introduction() {
            return product_introduction;
        }

        public String getProduct_logo() {
            return product_logo;
        }

        public int getProduct_type() {
            return product_type;
        }

        public Object getProduct_url() {
            return product_url;
        }

        public List<ProtocolBean> getProtocol() {
            return protocol;
        }

        public void setAlgorithm_type(String algorithm_type) {
            this.algorithm_type = algorithm_type;
        }

        public void setApply_amount(int apply_amount) {
            this.apply_amount = apply_amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public void setLabels_id(String labels_id) {
            this.labels_id = labels_id;
        }

        public void setMax_algorithm(String max_algorithm) {
            this.max_algorithm = max_algorithm;
        }

        public void setMax_cycle(String max_cycle) {
            this.max_cycle = max_cycle;
        }

        public void setMaximum_amount(String maximum_amount) {
            this.maximum_amount = maximum_amount;
        }

        public void setMin_algorithm(String min_algorithm) {
            this.min_algorithm = min_algorithm;
        }

        public void setMin_cycle(String min_cycle) {
            this.min_cycle = min_cycle;
        }

        public void setMinimum_amount(String minimum_amount) {
            this.minimum_amount = minimum_amount;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setProduct_introduction(String product_introduction) {
            this.product_introduction = product_introduction;
        }

        public void setProduct_logo(String product_logo) {
            this.product_logo = product_logo;
        }

        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public void setProduct_url(Object product_url) {
            this.product_url = product_url;
        }

        public void setProtocol(List<ProtocolBean> protocol) {
            this.protocol = protocol;
        }

        /**
         * One tag on a product; background and font are raw strings with no parsing or format
         * check here.
         */
        public static class LabelsBean implements Serializable {

            private int id;
            private String name;
            private String background;
            private String font;

            public String getBackground() {
                return background;
            }

            public String getFont() {
                return font;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setFont(String font) {
                this.font = font;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Pairs a name with a url, both free text with no format check.
         */
        public static class ProtocolBean implements Serializable {

            private String url;
            private String name;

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
