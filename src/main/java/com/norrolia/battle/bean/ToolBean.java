/*
 * Holds a response with the same status, time, error and message fields as TodayBean, but whose
 * data is one DataBean grouping four sections: banner entries that each own a product list, a
 * single bottom icon, a bottom product list and a top-level product list. All classes are plain
 * holders whose getters return fields as stored and whose setters replace them by reference, with
 * no validation or copying. Product entries come in three separate types, ProductListBean,
 * ProductListBeanX and BottomProductBean, which share most field names but are unrelated classes,
 * so code written for one cannot take another without copying fields across. Every class
 * implements Serializable, so the tree can be written with Java serialization if every stored list
 * and value is serializable as well.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so each class in this tree gets one computed from its fields and
 * members; renaming or retyping any field, even in a nested class, breaks reading back instances
 * serialized before the change.
 */
public class ToolBean implements Serializable {

    /**
     * code and error_code are ints and read 0 when never set, while time, error_message and
     * message read null.
     */
    private int code;
    /**
     * A single object, not a list; it stays null until setData, so a chained read such as
     * getData().getBottom_icon() on an unfilled ToolBean throws NullPointerException.
     */
    private DataBean data;
    private String time;
    private String error_message;
    private int error_code;
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Hands back the stored DataBean itself, so changes made through it alter this ToolBean's
     * state.
     */
    public DataBean getData() {
        return data;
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

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given DataBean itself, so later changes made through the caller's reference show
     * up through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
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
     * Static holder for the four sections; each section field is independent, so any mix of them
     * may be null or filled.
     */
    public static class DataBean implements Serializable {
        /**
         * Each banner entry carries its own product_list of ProductListBean, which makes this a
         * two-level list: banner_product.get(0).getProduct_list().get(1) reaches the second
         * product of the first banner.
         */
        private List<BannerProductBean> banner_product;
        /**
         * The only section that is not a list; it holds one BottomIconBean.
         */
        private BottomIconBean bottom_icon;
        private List<BottomProductBean> bottom_product;
        /**
         * Named like the product_list field inside BannerProductBean but typed with
         * ProductListBeanX, so the two lists hold different classes and cannot be assigned to each
         * other.
         */
        private List<ProductListBeanX> product_list;

        public List<BannerProductBean> getBanner_product() {
            return banner_product;
        }

        public BottomIconBean getBottom_icon() {
            return bottom_icon;
        }

        public List<BottomProductBean> getBottom_product() {
            return bottom_product;
        }

        public List<ProductListBeanX> getProduct_list() {
            return product_list;
        }

        /**
         * Replaces the banner list by reference; the product lists nested inside each banner are
         * likewise shared, not copied.
         */
        public void setBanner_product(List<BannerProductBean> banner_product) {
            this.banner_product = banner_product;
        }

        /**
         * Passing null clears the section, and nothing here tells a deliberately cleared icon from
         * one never set.
         */
        public void setBottom_icon(BottomIconBean bottom_icon) {
            this.bottom_icon = bottom_icon;
        }

        public void setBottom_product(List<BottomProductBean> bottom_product) {
            this.bottom_product = bottom_product;
        }

        /**
         * Like the other three setters of this class, keeps the caller's list by reference without
         * copying.
         */
        public void setProduct_list(List<ProductListBeanX> product_list) {
            this.product_list = product_list;
        }

        /**
         * Five text fields with the same names as the first five of BannerProductBean, yet the two
         * classes share no supertype other than Object, so one cannot be passed where the other is
         * expected.
         */
        public static class BottomIconBean implements Serializable{

            /**
             * url_type is held as text beside url; nothing in this class ties their values
             * together.
             */
            private String url;
            private String category_logo;
            private String id;
            private String url_type;
            private String name;

            public String getUrl() {
                return url;
            }

            public String getCategory_logo() {
                return category_logo;
            }

            public String getId() {
                return id;
            }

            public String getUrl_type() {
                return url_type;
            }

            public String getName() {
                return name;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setCategory_logo(String category_logo) {
                this.category_logo = category_logo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * A banner section: the five fields of BottomIconBean plus sort and a nested product list.
         */
        public static class BannerProductBean implements Serializable{

            private String url;
            private String category_logo;
            private String id;
            private String url_type;
            private String name;
            /**
             * sort is text, so ordering banners with String.compareTo puts "10" before "9"; parse
             * it to order numerically, keeping in mind that Integer.parseInt throws
             * NumberFormatException for null or non-digit text.
             */
            private String sort;
            /**
             * Element type is ProductListBean, nested one level deeper inside this class, so
             * outside code names it ToolBean.DataBean.BannerProductBean.ProductListBean.
             */
            private List<ProductListBean> product_list;

            public String getUrl() {
                return url;
            }

            public String getCategory_logo() {
                return category_logo;
            }

            public String getId() {
                return id;
            }

            public String getUrl_type() {
                return url_type;
            }

            public String getName() {
                return name;
            }

            public String getSort() {
                return sort;
            }

            /**
             * Returns the live list, so adding to it changes this banner's contents.
             */
            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setCategory_logo(String category_logo) {
                this.category_logo = category_logo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            /**
             * Keeps the list reference as given; a list handed out earlier by getProduct_list is
             * not affected by the replacement.
             */
            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * Product entry nested under a banner; it has the same field names as
             * ProductListBeanX, but its labels use LabelsBean and its protocol uses its own
             * ProtocolBean, so the two entry types differ only in those nested types.
             */
            public static class ProductListBean implements Serializable{

                private String product_id;
                /**
                 * product_url is typed Object, so anything can be stored and callers must check
                 * the runtime type before casting; if the held object is not Serializable,
                 * serializing the enclosing tree throws NotSerializableException.
                 */
                private Object product_url;
                private String product_logo;
                private String product_type;
                private String pname;
                private String product_introduction;
                private String min_algorithm;
                private String max_algorithm;
                /**
                 * The amount, algorithm, cycle and today fields are text; numeric use requires
                 * parsing, and null or blank values have to be handled before that.
                 */
                private String minimum_amount;
                private String maximum_amount;
                private String max_cycle;
                private String min_cycle;
                private String today_uv;
                private String today_pv;
                private String today_apply;
                /**
                 * apply_status and is_vip default to 0 when never set.
                 */
                private int apply_status;
                private int is_vip;
                private String labels_id;
                private String apply_amount;
                private List<LabelsBean> labels;
                /**
                 * Element type resolves to the ProtocolBean nested in ProductListBean itself, not
                 * to the one in ProductListBeanX.
                 */
                private List<ProtocolBean> protocol;

                public String getProduct_id() {
                    return product_id;
                }

                /**
                 * Returns the Object as stored; String.valueOf on it yields the text "null" for a
                 * missing value, so check for null first if that matters.
                 */
                public Object getProduct_url() {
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

                public String getApply_amount() {
                    return apply_amount;
                }

                /**
                 * Returns the stored list or null; it is neither a copy nor an empty list when
                 * unset.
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

                /**
                 * Accepts any object, including null, with no type check.
                 */
                public void setProduct_url(Object product_url) {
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

                public void setApply_amount(String apply_amount) {
                    this.apply_amount = apply_amount;
                }

                public void setLabels(List<LabelsBean> labels) {
                    this.labels = labels;
                }

                public void setProtocol(List<ProtocolBean> protocol) {
                    this.protocol = protocol;
                }

                /**
                 * Label fields for banner products; same shape as LabelsBeanX and the label class
                 * in TodayBean, yet a distinct type.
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
                 * Protocol name and url for banner products, kept apart from the other two
                 * ProtocolBean classes in this file; a ProductListBeanX protocol list cannot hold
                 * instances of this class.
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
         * Entry type of the top-level product_list; it differs from ProductListBean only in the
         * nested label and protocol classes it refers to.
         */
        public static class ProductListBeanX implements Serializable{

            private String product_id;
            /**
             * Object-typed as in ProductListBean, with the same need to check the runtime type
             * before casting and to hold only serializable values.
             */
            private Object product_url;
            private String product_logo;
            private String product_type;
            private String pname;
            private String product_introduction;
            private String min_algorithm;
            private String max_algorithm;
            private String minimum_amount;
            private String maximum_amount;
            private String max_cycle;
            private String min_cycle;
            private String today_uv;
            private String today_pv;
            private String today_apply;
            /**
             * Defaults of 0 for apply_status and is_vip make an unset entry indistinguishable from
             * one set to 0.
             */
            private int apply_status;
            private int is_vip;
            private String labels_id;
            private String apply_amount;
            /**
             * List of LabelsBeanX; passing a list of ProductListBean.LabelsBean here does not
             * compile because the element types differ.
             */
            private List<LabelsBeanX> labels;
            /**
             * Refers to the ProtocolBean declared inside ProductListBeanX, since Java resolves the
             * simple name to the member class in scope.
             */
            private List<ProtocolBean> protocol;

            public String getProduct_id() {
                return product_id;
            }

            public Object getProduct_url() {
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

            public String getApply_amount() {
                return apply_amount;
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

            public void setProduct_url(Object product_url) {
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

            public void setApply_amount(String apply_amount) {
                this.apply_amount = apply_amount;
            }

            /**
             * Stored by reference; afterwards the caller's list and this field are the same
             * object.
             */
            public void setLabels(List<LabelsBeanX> labels) {
                this.labels = labels;
            }

            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            /**
             * Same four text fields as the other label classes; no field is checked or defaulted,
             * so each reads null until set.
             */
            public static class LabelsBeanX implements Serializable{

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
             * Second ProtocolBean in this file, scoped to ProductListBeanX; outside code must name
             * it ToolBean.DataBean.ProductListBeanX.ProtocolBean to tell it from the other two.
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
         * Entry type of bottom_product; it carries the common product fields and a protocol list
         * but no labels list, though it keeps labels_id, so code reading labels from the other
         * entry types has nothing to read here.
         */
        public static class BottomProductBean implements Serializable{

            private String product_id;
            /**
             * Object-typed url again; check the runtime type before use.
             */
            private Object product_url;
            private String product_logo;
            private String product_type;
            private String pname;
            private String product_introduction;
            private String min_algorithm;
            private String max_algorithm;
            private String minimum_amount;
            private String maximum_amount;
            private String max_cycle;
            private String min_cycle;
            private String today_uv;
            private String today_pv;
            private String today_apply;
            /**
             * 0 when unset, like the matching ints in the other entry types.
             */
            private int apply_status;
            private int is_vip;
            private String labels_id;
            private String apply_amount;
            /**
             * Element type is the ProtocolBean declared inside BottomProductBean, a third separate
             * class with the same two fields.
             */
            private List<ProtocolBean> protocol;

            public String getProduct_id() {
                return product_id;
            }

            public Object getProduct_url() {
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

            /**
             * minimum_amount and maximum_amount are text here too; when both hold integers,
             * compare their Integer.parseInt results, since as text "500" compares greater than
             * "1000".
             */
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

            public String getApply_amount() {
                return apply_amount;
            }

            public List<ProtocolBean> getProtocol() {
                return protocol;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            /**
             * No type check on the value; whatever is stored is what getProduct_url hands back.
             */
            public void setProduct_url(Object product_url) {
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

            public void setApply_amount(String apply_amount) {
                this.apply_amount = apply_amount;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list show through
             * getProtocol.
             */
            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            /**
             * Two text fields with no validation; an instance can stand in for one of the other
             * protocol classes only by copying name and url across.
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
