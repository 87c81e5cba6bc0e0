/*
 * Holds a tree of plain data objects. A top-level record carries status fields and one DataBean.
 * The DataBean holds a count, one BottomIconBean and three lists of product records. Setters store
 * values and getters return them directly, with no computing, checking or copying along the way.
 * Three product record types repeat the same scalar fields but are separate classes, and each
 * declares its own ProtocolBean type, so values move between them only by copying field by field.
 * Every type implements Serializable, so the whole tree can go through Java serialization
 * together.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that id, and reading back an instance
 * serialized before the change then fails with an InvalidClassException.
 */
public class CenterBean implements Serializable{

    /**
     * code and error_code are independent ints, and nothing here links one to the other. Both read
     * as 0 until set, so a 0 cannot be told apart from a value that was never assigned.
     */
    private int code;
    /**
     * message and error_message are separate Strings: setting one leaves the other unchanged, and
     * both stay null until set.
     */
    private String message;
    private int error_code;
    private String error_message;
    /**
     * time is kept as raw text with no parsing or format check, so any caller needing it as a
     * number or instant must parse it first.
     */
    private String time;
    /**
     * data stays null until setData runs, so callers must null-check getData before walking into
     * the nested lists.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Replaces the whole subtree in one step, after which the previous DataBean and its lists are
     * no longer reachable from this object.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so it can be built without a CenterBean instance and
     * holds no hidden reference to an outer object. Serializing it therefore does not drag the
     * enclosing record along.
     */
    public static class DataBean implements Serializable{

        /**
         * An int defaulting to 0 with no bound enforced, so a negative count is stored as given.
         */
        private int unread_message;
        private BottomIconBean bottom_icon;
        /**
         * The three list fields take distinct element types: each banner entry wraps its own
         * nested product list, while product_list and bottom_product hold flat product records.
         */
        private List<BannerProductBean> banner_product;
        private List<ProductListBeanX> product_list;
        private List<BottomProductBean> bottom_product;

        public int getUnread_message() {
            return unread_message;
        }

        public BottomIconBean getBottom_icon() {
            return bottom_icon;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean's contents; the other list getters here behave the same way.
         */
        public List<BannerProductBean> getBanner_product() {
            return banner_product;
        }

        public List<ProductListBeanX> getProduct_list() {
            return product_list;
        }

        public List<BottomProductBean> getBottom_product() {
            return bottom_product;
        }

        public void setUnread_message(int unread_message) {
            this.unread_message = unread_message;
        }

        /**
         * Stores the reference as given, so later changes to the passed BottomIconBean show
         * through getBottom_icon.
         */
        public void setBottom_icon(BottomIconBean bottom_icon) {
            this.bottom_icon = bottom_icon;
        }

        /**
         * Keeps the caller's list without copying it: later edits the caller makes to that list
         * show through getBanner_product, and passing null clears the field.
         */
        public void setBanner_product(List<BannerProductBean> banner_product) {
            this.banner_product = banner_product;
        }

        public void setProduct_list(List<ProductListBeanX> product_list) {
            this.product_list = product_list;
        }

        public void setBottom_product(List<BottomProductBean> bottom_product) {
            this.bottom_product = bottom_product;
        }

        /**
         * Every field is a String, including url_type, so any branching on these values compares
         * text rather than numbers.
         */
        public static class BottomIconBean implements Serializable{

            private String id;
            private String name;
            private String url;
            private String category_logo;
            private String url_type;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getCategory_logo() {
                return category_logo;
            }

            public String getUrl_type() {
                return url_type;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setCategory_logo(String category_logo) {
                this.category_logo = category_logo;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }
        }

        /**
         * Adds a second level of nesting: each entry carries its own descriptive fields plus a
         * list of ProductListBean records, giving the chain DataBean, then banner entry, then
         * product record.
         */
        public static class BannerProductBean implements Serializable{

            private String id;
            /**
             * id and product_id, like name and product_name, are separate Strings; setting one
             * never updates its partner.
             */
            private String product_id;
            private String name;
            private String product_name;
            private String url;
            private String category_logo;
            /**
             * sort is a String, so ordering entries by it as text is lexicographic: "10" comes
             * before "9". Numeric order needs each value parsed to an int first.
             */
            private String sort;
            private String url_type;
            /**
             * Holds the ProductListBean type nested in this class, not DataBean's
             * ProductListBeanX, even though the two share most field names.
             */
            private List<ProductListBean> product_list;

            public String getId() {
                return id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getName() {
                return name;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getUrl() {
                return url;
            }

            public String getCategory_logo() {
                return category_logo;
            }

            public String getSort() {
                return sort;
            }

            public String getUrl_type() {
                return url_type;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setCategory_logo(String category_logo) {
                this.category_logo = category_logo;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * Has the same scalar fields as ProductListBeanX and BottomProductBean, but Java
             * treats the three as unrelated types whose only common supertypes are Object and
             * Serializable. Code handling all three must either be written per type or copy fields
             * across.
             */
            public static class ProductListBean implements Serializable{

                private String product_id;
                private String pname;
                private String labels_id;
                private String max_algorithm;
                /**
                 * The amount, cycle and algorithm values are Strings holding whatever text was
                 * set. Any arithmetic needs a parse step first, and Integer.parseInt or new
                 * BigDecimal throw on null or non-numeric text.
                 */
                private String apply_amount;
                private String maximum_amount;
                private String product_type;
                /**
                 * Typed as Object, so it accepts any value. Readers must check its runtime type
                 * with instanceof before casting, because a wrong cast throws ClassCastException.
                 */
                private Object product_url;
                private String product_logo;
                private String min_cycle;
                private String max_cycle;
                private String min_algorithm;
                private String minimum_amount;
                /**
                 * apply_status and is_vip are ints defaulting to 0 with no range enforced, so any
                 * int is stored as given.
                 */
                private int apply_status;
                private String product_introduction;
                private int is_vip;
                /**
                 * labels and protocol hold this class's own nested LabelsBean and ProtocolBean
                 * types, and both lists stay null until set.
                 */
                private List<LabelsBean> labels;
                private List<ProtocolBean> protocol;

                public String getProduct_id() {
                    return product_id;
                }

                public String getPname() {
                    return pname;
                }

                public String getLabels_id() {
                    return labels_id;
                }

                public String getMax_algorithm() {
                    return max_algorithm;
                }

                public String getApply_amount() {
                    return apply_amount;
                }

                public String getMaximum_amount() {
                    return maximum_amount;
                }

                public String getProduct_type() {
                    return product_type;
                }

                public Object getProduct_url() {
                    return product_url;
                }

                public String getProduct_logo() {
                    return product_logo;
                }

                public String getMin_cycle() {
                    return min_cycle;
                }

                public String getMax_cycle() {
                    return max_cycle;
                }

                public String getMin_algorithm() {
                    return min_algorithm;
                }

                public String getMinimum_amount() {
                    return minimum_amount;
                }

                public int getApply_status() {
                    return apply_status;
                }

                public String getProduct_introduction() {
                    return product_introduction;
                }

                public int getIs_vip() {
                    return is_vip;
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

                public void setPname(String pname) {
                    this.pname = pname;
                }

                public void setLabels_id(String labels_id) {
                    this.labels_id = labels_id;
                }

                public void setMax_algorithm(String max_algorithm) {
                    this.max_algorithm = max_algorithm;
                }

                public void setApply_amount(String apply_amount) {
                    this.apply_amount = apply_amount;
                }

                public void setMaximum_amount(String maximum_amount) {
                    this.maximum_amount = maximum_amount;
                }

                public void setProduct_type(String product_type) {
                    this.product_type = product_type;
                }

                /**
                 * Accepts any Object, including another bean or a collection. If the bean is
                 * serialized, that value must itself be Serializable, or writeObject throws
                 * NotSerializableException.
                 */
                public void setProduct_url(Object product_url) {
                    this.product_url = product_url;
                }

                public void setProduct_logo(String product_logo) {
                    this.product_logo = product_logo;
                }

                public void setMin_cycle(String min_cycle) {
                    this.min_cycle = min_cycle;
                }

                public void setMax_cycle(String max_cycle) {
                    this.max_cycle = max_cycle;
                }

                public void setMin_algorithm(String min_algorithm) {
                    this.min_algorithm = min_algorithm;
                }

                public void setMinimum_amount(String minimum_amount) {
                    this.minimum_amount = minimum_amount;
                }

                public void setApply_status(int apply_status) {
                    this.apply_status = apply_status;
                }

                public void setProduct_introduction(String product_introduction) {
                    this.product_introduction = product_introduction;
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
                 * Has the same four String fields as LabelsBeanX but is a distinct type, so a list
                 * of LabelsBean cannot be passed to ProductListBeanX.setLabels.
                 */
                public static class LabelsBean implements Serializable{

                    private String id;
                    private String background;
                    private String font;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public String getBackground() {
                        return background;
                    }

                    public String getFont() {
                        return font;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setBackground(String background) {
                        this.background = background;
                    }

                    public void setFont(String font) {
                        this.font = font;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * This is ProductListBean.ProtocolBean. ProductListBeanX and BottomProductBean
                 * each declare their own class with the same simple name, so imports or qualified
                 * names decide which one a List<ProtocolBean> refers to.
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

        /**
         * Differs from ProductListBean only in the types of its nested labels and protocol lists;
         * the scalar fields and their accessors match one for one.
         */
        public static class ProductListBeanX implements Serializable{

            /**
             * Field names and types mirror ProductListBean exactly, yet nothing links the two
             * declarations, so a field added to one record is absent from the others until added
             * there by hand.
             */
            private String product_id;
            private String pname;
            private String labels_id;
            private String max_algorithm;
            private String apply_amount;
            private String maximum_amount;
            private String product_type;
            /**
             * Also an Object, with the same need for an instanceof check before any cast.
             */
            private Object product_url;
            private String product_logo;
            private String min_cycle;
            private String max_cycle;
            private String min_algorithm;
            private String minimum_amount;
            private int apply_status;
            private String product_introduction;
            private int is_vip;
            /**
             * labels uses LabelsBeanX and protocol uses ProductListBeanX.ProtocolBean, so lists
             * built for ProductListBean do not type-check here.
             */
            private List<LabelsBeanX> labels;
            private List<ProtocolBean> protocol;

            public String getProduct_id() {
                return product_id;
            }

            public String getPname() {
                return pname;
            }

            public String getLabels_id() {
                return labels_id;
            }

            public String getMax_algorithm() {
                return max_algorithm;
            }

            public String getApply_amount() {
                return apply_amount;
            }

            public String getMaximum_amount() {
                return maximum_amount;
            }

            public String getProduct_type() {
                return product_type;
            }

            public Object getProduct_url() {
                return product_url;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public String getMin_cycle() {
                return min_cycle;
            }

            public String getMax_cycle() {
                return max_cycle;
            }

            public String getMin_algorithm() {
                return min_algorithm;
            }

            public String getMinimum_amount() {
                return minimum_amount;
            }

            public int getApply_status() {
                return apply_status;
            }

            public String getProduct_introduction() {
                return product_introduction;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public List<LabelsBeanX> getLabels() {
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

            public void setLabels_id(String labels_id) {
                this.labels_id = labels_id;
            }

            public void setMax_algorithm(String max_algorithm) {
                this.max_algorithm = max_algorithm;
            }

            public void setApply_amount(String apply_amount) {
                this.apply_amount = apply_amount;
            }

            public void setMaximum_amount(String maximum_amount) {
                this.maximum_amount = maximum_amount;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public void setProduct_url(Object product_url) {
                this.product_url = product_url;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public void setMin_cycle(String min_cycle) {
                this.min_cycle = min_cycle;
            }

            public void setMax_cycle(String max_cycle) {
                this.max_cycle = max_cycle;
            }

            public void setMin_algorithm(String min_algorithm) {
                this.min_algorithm = min_algorithm;
            }

            public void setMinimum_amount(String minimum_amount) {
                this.minimum_amount = minimum_amount;
            }

            public void setApply_status(int apply_status) {
                this.apply_status = apply_status;
            }

            public void setProduct_introduction(String product_introduction) {
                this.product_introduction = product_introduction;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            /**
             * Stores the passed list reference as is, so edits the caller makes afterwards appear
             * through getLabels.
             */
            public void setLabels(List<LabelsBeanX> labels) {
                this.labels = labels;
            }

            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            /**
             * Declares its name field after the accessors; field placement has no effect on access
             * in Java, and the four fields match LabelsBean.
             */
            public static class LabelsBeanX implements Serializable{

                private String id;
                private String background;
                private String font;

                public String getId() {
                    return id;
                }

                public String getBackground() {
                    return background;
                }

                public String getFont() {
                    return font;
                }

                /**
                 * Reads name, which is declared at the bottom of the class rather than with the
                 * other fields.
                 */
                public String getName() {
                    return name;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setBackground(String background) {
                    this.background = background;
                }

                public void setFont(String font) {
                    this.font = font;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Although declared last, it is set to null along with the other fields when the
                 * object is created, so getName returns null until setName runs.
                 */
                private String name;
            }

            /**
             * A third ProtocolBean class with identical name and url Strings; its instances cannot
             * be assigned to either of the other two.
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

        /**
         * Keeps labels_id but has no labels list, unlike the other two product records, so a
         * bottom entry exposes only that single label String.
         */
        public static class BottomProductBean implements Serializable{

            private String product_id;
            private String pname;
            /**
             * A single String with no splitting or lookup done on it here.
             */
            private String labels_id;
            private String max_algorithm;
            private String apply_amount;
            private String maximum_amount;
            private String product_type;
            private Object product_url;
            private String product_logo;
            private String min_cycle;
            private String max_cycle;
            private String min_algorithm;
            private String minimum_amount;
            /**
             * Both ints default to 0 and take any int value unchecked.
             */
            private int apply_status;
            private String product_introduction;
            private int is_vip;
            /**
             * Holds BottomProductBean.ProtocolBean, the class nested below, not the same-named
             * types in the other product records.
             */
            private List<ProtocolBean> protocol;

            public String getProduct_id() {
                return product_id;
            }

            public String getPname() {
                return pname;
            }

            public String getLabels_id() {
                return labels_id;
            }

            public String getMax_algorithm() {
                return max_algorithm;
            }

            public String getApply_amount() {
                return apply_amount;
            }

            public String getMaximum_amount() {
                return maximum_amount;
            }

            public String getProduct_type() {
                return product_type;
            }

            public Object getProduct_url() {
                return product_url;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public String getMin_cycle() {
                return min_cycle;
            }

            public String getMax_cycle() {
                return max_cycle;
            }

            public String getMin_algorithm() {
                return min_algorithm;
            }

            public String getMinimum_amount() {
                return minimum_amount;
            }

            public int getApply_status() {
                return apply_status;
            }

            public String getProduct_introduction() {
                return product_introduction;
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

            public void setLabels_id(String labels_id) {
                this.labels_id = labels_id;
            }

            public void setMax_algorithm(String max_algorithm) {
                this.max_algorithm = max_algorithm;
            }

            public void setApply_amount(String apply_amount) {
                this.apply_amount = apply_amount;
            }

            public void setMaximum_amount(String maximum_amount) {
                this.maximum_amount = maximum_amount;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public void setProduct_url(Object product_url) {
                this.product_url = product_url;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public void setMin_cycle(String min_cycle) {
                this.min_cycle = min_cycle;
            }

            public void setMax_cycle(String max_cycle) {
                this.max_cycle = max_cycle;
            }

            public void setMin_algorithm(String min_algorithm) {
                this.min_algorithm = min_algorithm;
            }

            public void setMinimum_amount(String minimum_amount) {
                this.minimum_amount = minimum_amount;
            }

            public void setApply_status(int apply_status) {
                this.apply_status = apply_status;
            }

            public void setProduct_introduction(String product_introduction) {
                this.product_introduction = product_introduction;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            /**
             * Stores the given reference unchanged, and passing null makes getProtocol return
             * null.
             */
            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            /**
             * Same two String fields as the other ProtocolBean classes, so converting between them
             * means copying name and url one at a time.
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
}
