/*
 * Holds one reply with a status code, error code, error message, message, time and a list of
 * DataBean entries. Each DataBean carries one product's fields plus a list of LabelsBean entries,
 * and each LabelsBean points to one PivotBean. There is no logic here: values go in only through
 * setters and come out unchanged through getters, with nothing checked or converted. Every nested
 * class implements Serializable, because serializing the outer object also writes out everything
 * it holds.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding,
 * removing or renaming a field or method changes that value, and forms serialized before the
 * change will then fail to read back.
 */
public class LoanBean implements Serializable{


    /**
     * These are primitive ints, so one that is never set reads as 0. A zero therefore cannot tell
     * "not set" apart from a real zero.
     */
    private int code;
    private int error_code;
    private String error_message;
    private String message;
    private String time;
    /**
     * Stays null until setData is called, so getData can hand callers null and they need to check
     * for it.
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

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show up here. To serialize the bean, the list object and every element in it must
     * be serializable.
     */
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
     * The amount and cycle fields are Strings, so comparing them as text gives wrong orders. For
     * example, "10000".compareTo("9000") is negative because '1' sorts before '9'. Numeric checks
     * need parsing first, and Integer.parseInt throws NumberFormatException on null, "" or
     * "5000.00".
     */
    public static class DataBean implements Serializable{
        private String id;
        private String url;
        private String p_name;
        /**
         * Kept as an int, unlike the string amount fields next to it, so it reads 0 when unset.
         */
        private int interest_algorithm;
        private String apply;
        private String maximum_amount;
        private String minimum_amount;
        private String min_cycle;
        private String max_cycle;
        private String min_algorithm;
        private String fastest_time;
        private int online;
        private String p_logo;
        private String p_desc;
        private List<LabelsBean> labels;
        /**
         * The initializer gives the same 0 a field would get anyway. The value changes only
         * through setItemType; no other field is used to derive it.
         */
        private int itemType = 0;

        public String getApply() {
            return apply;
        }

        public String getFastest_time() {
            return fastest_time;
        }

        public String getId() {
            return id;
        }

        public int getInterest_algorithm() {
            return interest_algorithm;
        }

        public int getItemType() {
            return itemType;
        }

        /**
         * Returns the live list, so adding or removing elements through it changes this bean.
         */
        public List<LabelsBean> getLabels() {
            return labels;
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

        public int getOnline() {
            return online;
        }

        public String getP_desc() {
            return p_desc;
        }

        public String getP_logo() {
            return p_logo;
        }

        public String getP_name() {
            return p_name;
        }

        public String getUrl() {
            return url;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public void setFastest_time(String fastest_time) {
            this.fastest_time = fastest_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInterest_algorithm(int interest_algorithm) {
            this.interest_algorithm = interest_algorithm;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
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

        public void setOnline(int online) {
            this.online = online;
        }

        public void setP_desc(String p_desc) {
            this.p_desc = p_desc;
        }

        public void setP_logo(String p_logo) {
            this.p_logo = p_logo;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Every field is a String, including the timestamps and number, so any date or numeric
         * handling has to parse these values first.
         */
        public static class LabelsBean implements Serializable{
            private String id;
            private String name;
            private String background;
            private String font;
            private String status;
            private String created_at;
            private String updated_at;
            private String number;
            /**
             * Stays null until setPivot is called, so code reading getPivot().getProduct_id() must
             * first check that the pivot is present.
             */
            private PivotBean pivot;

            public String getBackground() {
                return background;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getFont() {
                return font;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public PivotBean getPivot() {
                return pivot;
            }

            public String getStatus() {
                return status;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setFont(String font) {
                this.font = font;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setPivot(PivotBean pivot) {
                this.pivot = pivot;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            /**
             * Carries two id strings. Nothing here checks that they match the enclosing DataBean's
             * id or the LabelsBean's id.
             */
            public static class PivotBean implements Serializable{
                private String product_id;
                private String labels_id;

                public String getLabels_id() {
                    return labels_id;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public void setLabels_id(String labels_id) {
                    this.labels_id = labels_id;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }
            }
        }
    }
}
