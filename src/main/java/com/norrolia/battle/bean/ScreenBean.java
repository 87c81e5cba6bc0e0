/*
 * Holds one response as a tree of plain value objects. The top level carries a status envelope of
 * code, error_code, error_message, message and time, plus a single DataBean payload. DataBean
 * groups one BottomIconBean with three lists: date labels, money labels and bottom products. Each
 * BottomProductBean also holds its own list of ProtocolBean entries. Every class only stores and
 * returns values: nothing validates, converts or copies them, so any object passed in or handed
 * out is shared with the caller. There is no required call order, and any field that is never set
 * reads as null, or 0 for an int.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class ScreenBean implements Serializable {
    /**
     * code and error_code are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from a value explicitly set to 0.
     */
    private int code;
    private int error_code;
    private String error_message;
    private String message;
    /**
     * time is kept as raw text and never parsed here, so its format is whatever the supplier put
     * in.
     */
    private String time;
    /**
     * data stays null until setData is called, so a chain such as getData().getBottom_product()
     * needs a null check on each step first.
     */
    private DataBean data;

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

    /**
     * Returns the same DataBean instance that is held in the field, so changes made through the
     * returned object are visible through this bean.
     */
    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so it can be created without a ScreenBean instance. It
     * must remain Serializable because ScreenBean.data refers to it, and ObjectOutputStream throws
     * NotSerializableException on any non-serializable object it reaches.
     */
    public static class DataBean implements Serializable {
        private BottomIconBean bottom_icon;
        /**
         * The List interface is not itself Serializable, so serializing this tree only works when
         * each concrete list stored here is serializable, as ArrayList is.
         */
        private List<DateLabelsBean> date_labels;
        private List<MoneyLabelsBean> money_labels;
        private List<BottomProductBean> bottom_product;

        public BottomIconBean getBottom_icon() {
            return bottom_icon;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing elements through it
         * changes this DataBean directly.
         */
        public List<BottomProductBean> getBottom_product() {
            return bottom_product;
        }

        public List<DateLabelsBean> getDate_labels() {
            return date_labels;
        }

        public List<MoneyLabelsBean> getMoney_labels() {
            return money_labels;
        }

        public void setBottom_icon(BottomIconBean bottom_icon) {
            this.bottom_icon = bottom_icon;
        }

        /**
         * Stores the caller's list reference as is, with no copy and no null check. Later changes
         * the caller makes to that list show up here.
         */
        public void setBottom_product(List<BottomProductBean> bottom_product) {
            this.bottom_product = bottom_product;
        }

        public void setDate_labels(List<DateLabelsBean> date_labels) {
            this.date_labels = date_labels;
        }

        public void setMoney_labels(List<MoneyLabelsBean> money_labels) {
            this.money_labels = money_labels;
        }

        /**
         * DateLabelsBean and MoneyLabelsBean have the same five fields but are unrelated types. An
         * instance of one cannot be placed in the other's list, and a change to the shape has to
         * be made in both classes separately.
         */
        public static class DateLabelsBean implements Serializable {
            private String name;
            private String id;
            /**
             * min and max are strings, so a range check must parse them first. Integer.parseInt
             * throws NumberFormatException on null or on non-numeric text.
             */
            private String min;
            private String max;
            /**
             * sort is text, so ordering by it as a string puts "10" before "9" because '1' sorts
             * before '9'. Parse the value first when ordering by number is wanted.
             */
            private String sort;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getMin() {
                return min;
            }

            public String getMax() {
                return max;
            }

            public String getSort() {
                return sort;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }

        public static class MoneyLabelsBean implements Serializable {
            private String name;
            private String id;
            /**
             * These bounds are strings, just like the date label bounds, and nothing here checks
             * that min is not greater than max.
             */
            private String min;
            private String max;
            private String sort;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getMin() {
                return min;
            }

            public String getMax() {
                return max;
            }

            public String getSort() {
                return sort;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }

        /**
         * Only one BottomIconBean is held per DataBean, not a list. All five fields are
         * independent strings, and url_type is never matched against url here.
         */
        public static class BottomIconBean implements Serializable {
            private String id;
            private String name;
            private String url_type;
            private String category_logo;
            private String url;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl_type() {
                return url_type;
            }

            public String getCategory_logo() {
                return category_logo;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }

            public void setCategory_logo(String category_logo) {
                this.category_logo = category_logo;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A flat product record made of strings, two int flags and a nested protocol list.
         * Amounts, cycles, algorithm bounds and daily counters are all stored as text and never
         * interpreted in this class.
         */
        public static class BottomProductBean implements Serializable {
            private String product_id;
            private String pname;
            private String product_url;
            private String product_logo;
            private String product_introduction;
            private String product_type;
            /**
             * The amounts are strings, so comparing them as strings misorders them: "500" compares
             * greater than "10000" because '5' sorts after '1'. Parse them before any numeric
             * comparison.
             */
            private String minimum_amount;
            private String maximum_amount;
            private String maximum_amount_banner;
            /**
             * The cycle bounds are separate strings with no link between them, so an empty or
             * missing value is simply carried through.
             */
            private String min_cycle;
            private String max_cycle;
            private String algorithm_type;
            private String min_algorithm;
            private String max_algorithm;
            private String off_num;
            private String off_type;
            private String apply_amount;
            private String channel_nid;
            /**
             * is_vip and apply_status are ints, so both read as 0 when the field was never set.
             */
            private int is_vip;
            private int apply_status;
            private String labels_id;
            /**
             * The daily counters are strings. Totalling them, for example "12" plus "30", needs
             * parsing to get 42, whereas string concatenation would give "1230".
             */
            private String today_uv;
            private String today_pv;
            private String today_apply;
            /**
             * protocol is null until setProtocol is called, and each BottomProductBean holds its
             * own list reference.
             */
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

            public String getMaximum_amount_banner() {
                return maximum_amount_banner;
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

            public String getApply_amount() {
                return apply_amount;
            }

            public String getChannel_nid() {
                return channel_nid;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getApply_status() {
                return apply_status;
            }

            public String getLabels_id() {
                return labels_id;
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

            /**
             * Returns the live list, so edits made through it change this product record.
             */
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

            public void setMaximum_amount_banner(String maximum_amount_banner) {
                this.maximum_amount_banner = maximum_amount_banner;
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

            public void setApply_amount(String apply_amount) {
                this.apply_amount = apply_amount;
            }

            public void setChannel_nid(String channel_nid) {
                this.channel_nid = channel_nid;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setApply_status(int apply_status) {
                this.apply_status = apply_status;
            }

            public void setLabels_id(String labels_id) {
                this.labels_id = labels_id;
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

            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            /**
             * This ProtocolBean is nested inside ScreenBean.DataBean.BottomProductBean and is a
             * different type from the ProtocolBean classes of the same name in SimilarityBean and
             * SortBean. Moving an entry between them means copying name and url one by one.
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
