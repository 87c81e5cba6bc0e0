/*
 * Models a nested, mutable data tree rooted at HomeHeadBean: a few top-level status fields plus
 * one DataBean, which holds an int, one BottomIconBean and six typed lists whose elements may
 * carry further product, label and protocol lists. Each method only reads or assigns its own
 * field, so no call order is required, and a getter called before its setter returns null, or 0
 * for int fields. All classes implement Serializable and every nested class is static, so any node
 * can be built, stored or serialized without its parent. Several nested types repeat the same
 * field sets under different names and are not interchangeable.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. No serialVersionUID is declared, so Java serialization derives one from the
 * class shape, including private instance fields and public methods. Adding, removing or retyping
 * a field, or adding an accessor, therefore makes bytes written earlier fail to deserialize with
 * InvalidClassException. Each nested class gets its own derived value in the same way. equals and
 * hashCode come from Object, so two roots with equal field values still compare as different.
 */
public class HomeHeadBean implements Serializable{

    /**
     * The only link to the DataBean subtree. On a bean whose data was never set, a chained call
     * such as getData().getTixian() throws NullPointerException, so callers must check it first.
     */
    private DataBean data;
    /**
     * Reads 0 both when never set and when explicitly set to 0. Nothing here relates it to code
     * below, so the two ints can hold different values at the same time.
     */
    private int error_code;
    /**
     * Stored as plain text with no parsing or format check. Callers that need a time value must
     * parse it themselves and handle null.
     */
    private String time;
    /**
     * Second int status field, independent of error_code. The setter accepts any int, negatives
     * included, with no range check.
     */
    private int code;
    /**
     * message and error_message are two independent text fields. Neither is filled from the other
     * and nothing checks which one is present, so readers must allow for either or both to be
     * null.
     */
    private String message;
    private String error_message;

    /**
     * Returns the stored DataBean itself, not a copy. Setters called on the result change this
     * root's tree directly.
     */
    public DataBean getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getTime() {
        return time;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getError_message() {
        return error_message;
    }

    /**
     * Replaces the whole subtree reference. Passing null is accepted and makes later getData calls
     * return null, which drops the entire payload at once.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * Groups the payload. A leaf is reached by a chain such as
     * getTixian().get(0).getProduct_list().get(0).getLabels().get(0).getName(). Any list on that
     * path can be null or empty, so each step needs a null check and an index below size().
     * Otherwise the chain throws NullPointerException or IndexOutOfBoundsException.
     */
    public static class DataBean implements Serializable{

        /**
         * Plain int with no range check: a negative value passed to the setter is kept as is, and
         * 0 covers both never-set and an explicit 0.
         */
        private int unread_message;
        /**
         * A single object rather than a list, unlike the six sibling fields below, and the only
         * BottomIconBean reference in the tree. Replacing it drops the previous instance from this
         * bean.
         */
        private BottomIconBean bottom_icon;
        /**
         * Each element is a TixianBean group whose own product_list holds ProductListBean items.
         * Those items differ by class from the items reached through category or banner_product,
         * even where the field names match.
         */
        private List<TixianBean> tixian;
        /**
         * Declared as List, which does not itself extend Serializable. Serializing this bean
         * succeeds only if the runtime list, such as an ArrayList, is serializable; otherwise
         * writeObject throws NotSerializableException. The same holds for every List field in the
         * tree.
         */
        private List<CategoryBean> category;
        private List<BannerProductBean> banner_product;
        /**
         * Unlike tixian, category and banner_product, whose elements wrap a product_list, this
         * list and bottom_product hold product records directly, one level shallower.
         */
        private List<PublicProductBean> public_product;
        /**
         * Elements carry the same six group fields as CategoryBean but no product list. A
         * CategoryBean therefore cannot be stored here without copying its fields one by one.
         */
        private List<ProductCategoryBean> product_category;
        private List<BottomProductBean> bottom_product;

        public int getUnread_message() {
            return unread_message;
        }

        public BottomIconBean getBottom_icon() {
            return bottom_icon;
        }

        /**
         * Returns the stored list itself. Adding to or clearing the result changes this bean.
         */
        public List<TixianBean> getTixian() {
            return tixian;
        }

        /**
         * Same pass-through as the other list getters: the caller gets the live list, or null when
         * none was stored.
         */
        public List<CategoryBean> getCategory() {
            return category;
        }

        public List<BannerProductBean> getBanner_product() {
            return banner_product;
        }

        public List<PublicProductBean> getPublic_product() {
            return public_product;
        }

        public List<ProductCategoryBean> getProduct_category() {
            return product_category;
        }

        public List<BottomProductBean> getBottom_product() {
            return bottom_product;
        }

        /**
         * Accepts any int. A later call overwrites the earlier value with no history kept.
         */
        public void setUnread_message(int unread_message) {
            this.unread_message = unread_message;
        }

        public void setBottom_icon(BottomIconBean bottom_icon) {
            this.bottom_icon = bottom_icon;
        }

        /**
         * Keeps the caller's reference without copying, so later changes the caller makes to that
         * list show through getTixian.
         */
        public void setTixian(List<TixianBean> tixian) {
            this.tixian = tixian;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public void setBanner_product(List<BannerProductBean> banner_product) {
            this.banner_product = banner_product;
        }

        public void setPublic_product(List<PublicProductBean> public_product) {
            this.public_product = public_product;
        }

        public void setProduct_category(List<ProductCategoryBean> product_category) {
            this.product_category = product_category;
        }

        /**
         * Same reference-keeping rule as setTixian. Sharing one list between two DataBean
         * instances makes both see every edit.
         */
        public void setBottom_product(List<BottomProductBean> bottom_product) {
            this.bottom_product = bottom_product;
        }

        /**
         * Five text fields and no sort or product list. It shares id, name, url, category_logo and
         * url_type with ProductCategoryBean but is a distinct class, so an instance of one cannot
         * stand in for the other.
         */
        public static class BottomIconBean implements Serializable{

            private String id;
            private String name;
            private String url;
            private String category_logo;
            /**
             * Free text kept beside url. Nothing here checks that the two agree or that url is
             * well formed.
             */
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

            /**
             * Like every setter in the tree, assigns without validation. A null id is stored and
             * returned as null.
             */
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
         * Group record whose product_list holds ProductListBean. That is the only product type in
         * the tree with labels but no protocol list.
         */
        public static class TixianBean implements Serializable{

            private String id;
            private String name;
            /**
             * Held as text, so ordering groups with String.compareTo puts "10" before "9". Numeric
             * order needs Integer.parseInt, which throws NumberFormatException on null or
             * non-digit text.
             */
            private String sort;
            private String url;
            private String category_logo;
            private String url_type;
            /**
             * Null until set. An empty list and a null one are distinct states, and only a null
             * one makes a for-each over getProduct_list() throw.
             */
            private List<ProductListBean> product_list;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSort() {
                return sort;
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

            /**
             * Returns the live list of ProductListBean items, so sorting it in place reorders this
             * group's products.
             */
            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(String sort) {
                this.sort = sort;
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

            /**
             * Stores the list reference as given. Passing null clears the group's products without
             * any check.
             */
            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * Flat product record of text fields, two ints and one Object. Its fields match
             * ProductListBeanXX minus the protocol list, yet the two classes are unrelated, so
             * code written against one does not compile against the other.
             */
            public static class ProductListBean implements Serializable {

                private String pname;
                /**
                 * Reads 0 when unset. The setter accepts any int, so code treating it as a flag
                 * must decide how values other than 0 and 1 read, since nothing here limits them.
                 */
                private int is_vip;
                private String product_logo;
                private String product_introduction;
                private String product_type;
                private String product_id;
                /**
                 * Text in this class but Object in ProductListBeanX. Code shared between product
                 * types cannot rely on one return type for getOff_num.
                 */
                private String off_num;
                /**
                 * Kept separately from the labels list below. No method derives one from the
                 * other, so the two can change independently and disagree.
                 */
                private String labels_id;
                private String off_type;
                /**
                 * min_algorithm and max_algorithm are both text and are never compared here.
                 * Nothing stops min_algorithm holding the larger value.
                 */
                private String min_algorithm;
                private String max_algorithm;
                /**
                 * Text bounds compare wrongly as strings: "500".compareTo("1000") is positive
                 * although 500 is less than 1000. Parse both bounds before any numeric comparison.
                 */
                private String minimum_amount;
                private String maximum_amount;
                /**
                 * Same text-bound rule as the amounts: as strings, "7" sorts after "30", and only
                 * parsed values order correctly.
                 */
                private String min_cycle;
                private String max_cycle;
                /**
                 * Unset reads as 0, exactly like an explicit 0. A status value of 0 therefore
                 * cannot be told apart from absence.
                 */
                private int apply_status;
                private String apply_amount;
                /**
                 * Typed as Object, so it accepts any value. Serializing the record throws
                 * NotSerializableException if the runtime value is not Serializable.
                 */
                private Object product_url;
                /**
                 * today_apply, today_uv and today_pv are text, not numbers. Adding them without
                 * parsing concatenates: "12" + "3" gives "123" rather than 15.
                 */
                private String today_apply;
                private String today_uv;
                private String today_pv;
                /**
                 * Element type is the LabelsBean nested below, not LabelsBeanX or LabelsBeanXX. A
                 * list of either of those cannot be assigned here because generics are invariant.
                 */
                private List<LabelsBean> labels;

                public String getPname() {
                    return pname;
                }

                public int getIs_vip() {
                    return is_vip;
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

                /**
                 * Returns the identifier text unchanged. Two records with the same id are still
                 * separate objects, since equality is by identity.
                 */
                public String getProduct_id() {
                    return product_id;
                }

                public String getOff_num() {
                    return off_num;
                }

                public String getLabels_id() {
                    return labels_id;
                }

                public String getOff_type() {
                    return off_type;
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

                public String getMin_cycle() {
                    return min_cycle;
                }

                public String getMax_cycle() {
                    return max_cycle;
                }

                public int getApply_status() {
                    return apply_status;
                }

                public String getApply_amount() {
                    return apply_amount;
                }

                /**
                 * Returns Object. Casting without an instanceof check throws ClassCastException
                 * when the stored value has another type.
                 */
                public Object getProduct_url() {
                    return product_url;
                }

                public String getToday_apply() {
                    return today_apply;
                }

                public String getToday_uv() {
                    return today_uv;
                }

                public String getToday_pv() {
                    return today_pv;
                }

                /**
                 * Returns the live list or null. Callers iterating it must check for null first.
                 */
                public List<LabelsBean> getLabels() {
                    return labels;
                }

                public void setPname(String pname) {
                    this.pname = pname;
                }

                public void setIs_vip(int is_vip) {
                    this.is_vip = is_vip;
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

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public void setOff_num(String off_num) {
                    this.off_num = off_num;
                }

                public void setLabels_id(String labels_id) {
                    this.labels_id = labels_id;
                }

                public void setOff_type(String off_type) {
                    this.off_type = off_type;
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

                public void setMin_cycle(String min_cycle) {
                    this.min_cycle = min_cycle;
                }

                public void setMax_cycle(String max_cycle) {
                    this.max_cycle = max_cycle;
                }

                public void setApply_status(int apply_status) {
                    this.apply_status = apply_status;
                }

                public void setApply_amount(String apply_amount) {
                    this.apply_amount = apply_amount;
                }

                /**
                 * Accepts null or any object. The value is stored by reference, so a mutable
                 * object changed elsewhere changes what this getter returns.
                 */
                public void setProduct_url(Object product_url) {
                    this.product_url = product_url;
                }

                public void setToday_apply(String today_apply) {
                    this.today_apply = today_apply;
                }

                public void setToday_uv(String today_uv) {
                    this.today_uv = today_uv;
                }

                public void setToday_pv(String today_pv) {
                    this.today_pv = today_pv;
                }

                public void setLabels(List<LabelsBean> labels) {
                    this.labels = labels;
                }

                /**
                 * Four text fields. LabelsBeanX and LabelsBeanXX have the same fields but are
                 * separate types, so moving a label to another product type means copying id,
                 * name, font and background one by one.
                 */
                public static class LabelsBean implements Serializable {

                    private String id;
                    private String name;
                    /**
                     * font and background are plain text with no validation. Any parsing happens
                     * in callers, which must handle null.
                     */
                    private String font;
                    private String background;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getFont() {
                        return font;
                    }

                    public String getBackground() {
                        return background;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setFont(String font) {
                        this.font = font;
                    }

                    public void setBackground(String background) {
                        this.background = background;
                    }
                }
            }
        }

        /**
         * Same seven fields as TixianBean and BannerProductBean, but its product_list holds
         * ProductListBeanXX. A List<ProductListBeanXX> therefore cannot be passed to
         * TixianBean.setProduct_list.
         */
        public static class CategoryBean implements Serializable{

            private String id;
            private String name;
            /**
             * Text like the other sort fields. Ordering categories by it needs parsing, so that 2
             * comes before 10.
             */
            private String sort;
            private String url;
            private String category_logo;
            private String url_type;
            /**
             * Null until set. Items are ProductListBeanXX, each of which can carry both labels and
             * protocol lists.
             */
            private List<ProductListBeanXX> product_list;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSort() {
                return sort;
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

            /**
             * Returns the live list, so removing an item through it removes the product from this
             * category.
             */
            public List<ProductListBeanXX> getProduct_list() {
                return product_list;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(String sort) {
                this.sort = sort;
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

            public void setProduct_list(List<ProductListBeanXX> product_list) {
                this.product_list = product_list;
            }

            /**
             * ProductListBean's fields plus a protocol list. Its LabelsBeanXX and ProtocolBean are
             * its own nested types, declared inside it.
             */
            public static class ProductListBeanXX implements Serializable{

                private String pname;
                private int is_vip;
                private String product_logo;
                private String product_introduction;
                private String product_type;
                private String product_id;
                /**
                 * Text here, as in ProductListBean. Only ProductListBeanX types this field as
                 * Object.
                 */
                private String off_num;
                private String labels_id;
                private String off_type;
                private String min_algorithm;
                private String max_algorithm;
                /**
                 * Text bounds again: parse before comparing, or "90" will rank above "100".
                 */
                private String minimum_amount;
                private String maximum_amount;
                private String min_cycle;
                private String max_cycle;
                /**
                 * Unset and explicit 0 read the same, as in the other product types.
                 */
                private int apply_status;
                private String apply_amount;
                /**
                 * Untyped like the other product_url fields. Check the runtime type before use,
                 * and expect null when never set.
                 */
                private Object product_url;
                private String today_apply;
                private String today_uv;
                private String today_pv;
                /**
                 * Element type is LabelsBeanXX, so labels built for ProductListBean or
                 * ProductListBeanX must be copied into this type first.
                 */
                private List<LabelsBeanXX> labels;
                /**
                 * Element type is the ProtocolBean nested in this class. The three other
                 * ProtocolBean classes in this tree have the same two fields but are distinct
                 * types, so imports or qualified names must pick the intended one.
                 */
                private List<ProtocolBean> protocol;

                public String getPname() {
                    return pname;
                }

                public int getIs_vip() {
                    return is_vip;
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

                public String getProduct_id() {
                    return product_id;
                }

                public String getOff_num() {
                    return off_num;
                }

                public String getLabels_id() {
                    return labels_id;
                }

                public String getOff_type() {
                    return off_type;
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

                public String getMin_cycle() {
                    return min_cycle;
                }

                public String getMax_cycle() {
                    return max_cycle;
                }

                public int getApply_status() {
                    return apply_status;
                }

                public String getApply_amount() {
                    return apply_amount;
                }

                /**
                 * Same untyped return as elsewhere: an instanceof check must come before any cast.
                 */
                public Object getProduct_url() {
                    return product_url;
                }

                public String getToday_apply() {
                    return today_apply;
                }

                public String getToday_uv() {
                    return today_uv;
                }

                public String getToday_pv() {
                    return today_pv;
                }

                public List<LabelsBeanXX> getLabels() {
                    return labels;
                }

                /**
                 * Returns the live list or null. The protocol entries are reachable only through
                 * this getter.
                 */
                public List<ProtocolBean> getProtocol() {
                    return protocol;
                }

                public void setPname(String pname) {
                    this.pname = pname;
                }

                public void setIs_vip(int is_vip) {
                    this.is_vip = is_vip;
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

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public void setOff_num(String off_num) {
                    this.off_num = off_num;
                }

                public void setLabels_id(String labels_id) {
                    this.labels_id = labels_id;
                }

                public void setOff_type(String off_type) {
                    this.off_type = off_type;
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

                public void setMin_cycle(String min_cycle) {
                    this.min_cycle = min_cycle;
                }

                public void setMax_cycle(String max_cycle) {
                    this.max_cycle = max_cycle;
                }

                public void setApply_status(int apply_status) {
                    this.apply_status = apply_status;
                }

                public void setApply_amount(String apply_amount) {
                    this.apply_amount = apply_amount;
                }

                public void setProduct_url(Object product_url) {
                    this.product_url = product_url;
                }

                public void setToday_apply(String today_apply) {
                    this.today_apply = today_apply;
                }

                public void setToday_uv(String today_uv) {
                    this.today_uv = today_uv;
                }

                public void setToday_pv(String today_pv) {
                    this.today_pv = today_pv;
                }

                public void setLabels(List<LabelsBeanXX> labels) {
                    this.labels = labels;
                }

                /**
                 * Stores the list by reference. A null argument makes getProtocol return null.
                 */
                public void setProtocol(List<ProtocolBean> protocol) {
                    this.protocol = protocol;
                }

                /**
                 * Same four text fields as LabelsBean and LabelsBeanX. Being a separate class, it
                 * shares no supertype with them beyond Object and Serializable.
                 */
                public static class LabelsBeanXX implements Serializable{

                    private String id;
                    private String name;
                    private String font;
                    private String background;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getFont() {
                        return font;
                    }

                    public String getBackground() {
                        return background;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setFont(String font) {
                        this.font = font;
                    }

                    public void setBackground(String background) {
                        this.background = background;
                    }
                }

                /**
                 * Two text fields. It serializes along with its product because it is Serializable
                 * and static, and it holds no link back to the product that lists it.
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
         * Product record held directly in DataBean.public_product. It is the only product type
         * with money and phone, and it carries a protocol list but no labels.
         */
        public static class PublicProductBean implements Serializable{

            private String pname;
            private int is_vip;
            private String product_logo;
            private String product_introduction;
            private String product_type;
            private String product_id;
            /**
             * Text here. ProductListBeanX is the one type that holds this field as Object.
             */
            private String off_num;
            private String labels_id;
            private String off_type;
            private String min_algorithm;
            private String max_algorithm;
            /**
             * Text bounds: as strings, "5000" compares greater than "20000", so parse both before
             * comparing.
             */
            private String minimum_amount;
            private String maximum_amount;
            private String min_cycle;
            private String max_cycle;
            private int apply_status;
            private String apply_amount;
            private Object product_url;
            private String today_apply;
            /**
             * Int, unlike the text amount fields around it. Arithmetic callers do on it wraps on
             * overflow, for example Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
             */
            private int money;
            /**
             * Stored verbatim with no format or length check. Null when never set.
             */
            private String phone;
            private String today_uv;
            private String today_pv;
            /**
             * Element type is the ProtocolBean nested in this class, distinct from the other three
             * classes of that name.
             */
            private List<ProtocolBean> protocol;

            public String getPname() {
                return pname;
            }

            public int getIs_vip() {
                return is_vip;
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

            public String getProduct_id() {
                return product_id;
            }

            public String getOff_num() {
                return off_num;
            }

            public String getLabels_id() {
                return labels_id;
            }

            public String getOff_type() {
                return off_type;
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

            public String getMin_cycle() {
                return min_cycle;
            }

            public String getMax_cycle() {
                return max_cycle;
            }

            public int getApply_status() {
                return apply_status;
            }

            public String getApply_amount() {
                return apply_amount;
            }

            /**
             * Returns Object. The caller must know or test the runtime type before use.
             */
            public Object getProduct_url() {
                return product_url;
            }

            public String getToday_apply() {
                return today_apply;
            }

            /**
             * Returns 0 when never set, which cannot be told from an explicit 0.
             */
            public int getMoney() {
                return money;
            }

            public String getPhone() {
                return phone;
            }

            public String getToday_uv() {
                return today_uv;
            }

            public String getToday_pv() {
                return today_pv;
            }

            public List<ProtocolBean> getProtocol() {
                return protocol;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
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

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setOff_num(String off_num) {
                this.off_num = off_num;
            }

            public void setLabels_id(String labels_id) {
                this.labels_id = labels_id;
            }

            public void setOff_type(String off_type) {
                this.off_type = off_type;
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

            public void setMin_cycle(String min_cycle) {
                this.min_cycle = min_cycle;
            }

            public void setMax_cycle(String max_cycle) {
                this.max_cycle = max_cycle;
            }

            public void setApply_status(int apply_status) {
                this.apply_status = apply_status;
            }

            public void setApply_amount(String apply_amount) {
                this.apply_amount = apply_amount;
            }

            public void setProduct_url(Object product_url) {
                this.product_url = product_url;
            }

            public void setToday_apply(String today_apply) {
                this.today_apply = today_apply;
            }

            /**
             * Accepts any int, including negatives, with no check.
             */
            public void setMoney(int money) {
                this.money = money;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setToday_uv(String today_uv) {
                this.today_uv = today_uv;
            }

            public void setToday_pv(String today_pv) {
                this.today_pv = today_pv;
            }

            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            /**
             * Two text fields with no validation. Same shape as the other ProtocolBean classes but
             * not assignable to them.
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
         * Six group fields and no product list. It matches the first six fields of CategoryBean
         * but shares no supertype with it, so code handling both must be written twice or copy
         * fields.
         */
        public static class ProductCategoryBean implements Serializable{

            private String id;
            private String name;
            /**
             * Text ordering applies: "10" sorts before "9" unless parsed.
             */
            private String sort;
            private String url;
            private String category_logo;
            private String url_type;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSort() {
                return sort;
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

            /**
             * Assigns the identifier as given. Nothing enforces uniqueness across the
             * product_category list.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(String sort) {
                this.sort = sort;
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
         * Product record of the bottom_product list. It has PublicProductBean's fields without
         * money and phone, and like it carries protocol but no labels.
         */
        public static class BottomProductBean implements Serializable{

            private String pname;
            private int is_vip;
            private String product_logo;
            private String product_introduction;
            private String product_type;
            private String product_id;
            /**
             * Text, as in most product types.
             */
            private String off_num;
            private String labels_id;
            private String off_type;
            private String min_algorithm;
            private String max_algorithm;
            /**
             * Parse these bounds before comparing; as text, "800" outranks "1200".
             */
            private String minimum_amount;
            private String maximum_amount;
            private String min_cycle;
            private String max_cycle;
            /**
             * Unset and explicit 0 read the same.
             */
            private int apply_status;
            private String apply_amount;
            /**
             * Untyped value that may be null or any object. Serialization fails if it is not
             * Serializable.
             */
            private Object product_url;
            private String today_apply;
            private String today_uv;
            private String today_pv;
            /**
             * Element type is the ProtocolBean nested in this class, not
             * PublicProductBean.ProtocolBean, although both have name and url.
             */
            private List<ProtocolBean> protocol;

            public String getPname() {
                return pname;
            }

            public int getIs_vip() {
                return is_vip;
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

            public String getProduct_id() {
                return product_id;
            }

            public String getOff_num() {
                return off_num;
            }

            public String getLabels_id() {
                return labels_id;
            }

            public String getOff_type() {
                return off_type;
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

            public String getMin_cycle() {
                return min_cycle;
            }

            public String getMax_cycle() {
                return max_cycle;
            }

            public int getApply_status() {
                return apply_status;
            }

            public String getApply_amount() {
                return apply_amount;
            }

            /**
             * Returns Object. Test with instanceof before casting.
             */
            public Object getProduct_url() {
                return product_url;
            }

            public String getToday_apply() {
                return today_apply;
            }

            public String getToday_uv() {
                return today_uv;
            }

            public String getToday_pv() {
                return today_pv;
            }

            /**
             * Returns the live list or null.
             */
            public List<ProtocolBean> getProtocol() {
                return protocol;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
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

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setOff_num(String off_num) {
                this.off_num = off_num;
            }

            public void setLabels_id(String labels_id) {
                this.labels_id = labels_id;
            }

            public void setOff_type(String off_type) {
                this.off_type = off_type;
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

            public void setMin_cycle(String min_cycle) {
                this.min_cycle = min_cycle;
            }

            public void setMax_cycle(String max_cycle) {
                this.max_cycle = max_cycle;
            }

            public void setApply_status(int apply_status) {
                this.apply_status = apply_status;
            }

            public void setApply_amount(String apply_amount) {
                this.apply_amount = apply_amount;
            }

            public void setProduct_url(Object product_url) {
                this.product_url = product_url;
            }

            public void setToday_apply(String today_apply) {
                this.today_apply = today_apply;
            }

            public void setToday_uv(String today_uv) {
                this.today_uv = today_uv;
            }

            public void setToday_pv(String today_pv) {
                this.today_pv = today_pv;
            }

            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            /**
             * Same two text fields as the other ProtocolBean classes, but a separate type bound to
             * BottomProductBean.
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
         * Group record whose product_list holds ProductListBeanX, the product type in the tree
         * with the most fields, 25.
         */
        public static class BannerProductBean implements Serializable{

            private String id;
            private String name;
            /**
             * Text order, not numeric: parse before sorting banners.
             */
            private String sort;
            private String url;
            private String category_logo;
            private String url_type;
            /**
             * Null until set. Items are ProductListBeanX, each carrying labels and protocol lists.
             */
            private List<ProductListBeanX> product_list;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSort() {
                return sort;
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

            /**
             * Returns the live list, so in-place edits change this banner group.
             */
            public List<ProductListBeanX> getProduct_list() {
                return product_list;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(String sort) {
                this.sort = sort;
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

            public void setProduct_list(List<ProductListBeanX> product_list) {
                this.product_list = product_list;
            }

            /**
             * Adds algorithm_type and maximum_amount_banner to the common product fields, and
             * types off_num as Object. Code reused from other product types must handle those
             * differences.
             */
            public static class ProductListBeanX implements Serializable{

                private String pname;
                private int is_vip;
                private String product_logo;
                private String product_introduction;
                private String product_type;
                private String product_id;
                /**
                 * Object here, unlike the String off_num in every other product type. A number
                 * stored as an Integer needs String.valueOf before textual use, and a cast to
                 * String would throw ClassCastException.
                 */
                private Object off_num;
                private String labels_id;
                private String off_type;
                private String min_algorithm;
                private String max_algorithm;
                /**
                 * Text bounds: "900".compareTo("1500") is positive, so parse before comparing.
                 */
                private String minimum_amount;
                private String maximum_amount;
                private String min_cycle;
                private String max_cycle;
                private int apply_status;
                private String apply_amount;
                /**
                 * Present only in this product type. Other product records have no such field to
                 * copy it from or to.
                 */
                private String algorithm_type;
                private Object product_url;
                private String today_apply;
                private String today_uv;
                private String today_pv;
                /**
                 * Exists only in this type, separately from maximum_amount. Nothing copies one
                 * into the other, so each must be set on its own and they may differ.
                 */
                private String maximum_amount_banner;
                /**
                 * Element type is LabelsBeanX, distinct from LabelsBean and LabelsBeanXX.
                 */
                private List<LabelsBeanX> labels;
                private List<ProtocolBean> protocol;

                public String getPname() {
                    return pname;
                }

                public int getIs_vip() {
                    return is_vip;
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

                public String getProduct_id() {
                    return product_id;
                }

                /**
                 * Returns Object, so callers must test for String, Number or null before use.
                 */
                public Object getOff_num() {
                    return off_num;
                }

                public String getLabels_id() {
                    return labels_id;
                }

                public String getOff_type() {
                    return off_type;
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

                public String getMin_cycle() {
                    return min_cycle;
                }

                public String getMax_cycle() {
                    return max_cycle;
                }

                public int getApply_status() {
                    return apply_status;
                }

                public String getApply_amount() {
                    return apply_amount;
                }

                /**
                 * Returns the text as stored, or null when never set.
                 */
                public String getAlgorithm_type() {
                    return algorithm_type;
                }

                public Object getProduct_url() {
                    return product_url;
                }

                public String getToday_apply() {
                    return today_apply;
                }

                public String getToday_uv() {
                    return today_uv;
                }

                public String getToday_pv() {
                    return today_pv;
                }

                /**
                 * Returns only this field. It does not fall back to maximum_amount when unset.
                 */
                public String getMaximum_amount_banner() {
                    return maximum_amount_banner;
                }

                public List<LabelsBeanX> getLabels() {
                    return labels;
                }

                public List<ProtocolBean> getProtocol() {
                    return protocol;
                }

                public void setPname(String pname) {
                    this.pname = pname;
                }

                public void setIs_vip(int is_vip) {
                    this.is_vip = is_vip;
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

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                /**
                 * Accepts any object or null. A later call replaces the value, whatever its type
                 * was.
                 */
                public void setOff_num(Object off_num) {
                    this.off_num = off_num;
                }

                public void setLabels_id(String labels_id) {
                    this.labels_id = labels_id;
                }

                public void setOff_type(String off_type) {
                    this.off_type = off_type;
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

                public void setMin_cycle(String min_cycle) {
                    this.min_cycle = min_cycle;
                }

                public void setMax_cycle(String max_cycle) {
                    this.max_cycle = max_cycle;
                }

                public void setApply_status(int apply_status) {
                    this.apply_status = apply_status;
                }

                public void setApply_amount(String apply_amount) {
                    this.apply_amount = apply_amount;
                }

                public void setAlgorithm_type(String algorithm_type) {
                    this.algorithm_type = algorithm_type;
                }

                public void setProduct_url(Object product_url) {
                    this.product_url = product_url;
                }

                public void setToday_apply(String today_apply) {
                    this.today_apply = today_apply;
                }

                public void setToday_uv(String today_uv) {
                    this.today_uv = today_uv;
                }

                public void setToday_pv(String today_pv) {
                    this.today_pv = today_pv;
                }

                /**
                 * Assigns without touching maximum_amount.
                 */
                public void setMaximum_amount_banner(String maximum_amount_banner) {
                    this.maximum_amount_banner = maximum_amount_banner;
                }

                public void setLabels(List<LabelsBeanX> labels) {
                    this.labels = labels;
                }

                public void setProtocol(List<ProtocolBean> protocol) {
                    this.protocol = protocol;
                }

                /**
                 * Four text fields, same as the other label classes but not assignable to them.
                 */
                public static class LabelsBeanX implements Serializable{

                    private String id;
                    private String name;
                    private String font;
                    private String background;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getFont() {
                        return font;
                    }

                    public String getBackground() {
                        return background;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setFont(String font) {
                        this.font = font;
                    }

                    public void setBackground(String background) {
                        this.background = background;
                    }
                }

                /**
                 * The fourth ProtocolBean class in the tree, bound to ProductListBeanX. A list of
                 * it cannot be assigned to another product type's protocol field.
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

                    /**
                     * Assigns without validation, so a null url is stored and later returned as
                     * null.
                     */
                    public void setUrl(String url) {
                        this.url = url;
                    }
                }

            }

        }
    }
}
