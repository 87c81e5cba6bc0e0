/*
 * Holds a tree of plain values: a top-level status part made of code, error_code, error_message,
 * message and time, plus a DataBean payload with one icon entry and four lists of product entries.
 * Every type is a mutable bean with the implicit no-argument constructor, private fields and one
 * getter/setter pair per field, so it is filled field by field and read back later. No method
 * checks, converts, copies or defaults anything, so a value comes back exactly as it was set. All
 * classes implement Serializable, and the nested ones are static, so any node of the tree can be
 * created, written out and restored on its own.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. No serialVersionUID is declared here or in any nested class, so the JVM
 * derives one from each class's shape. Adding, removing or retyping a field changes that value,
 * and copies serialized before the change then fail to deserialize with InvalidClassException.
 */
public class RelievedBean implements Serializable {

    /**
     * code and error_code are primitives, so an instance that never had them set reports 0. A
     * caller cannot tell that apart from a 0 that was set on purpose.
     */
    private int code;
    private DataBean data;
    private int error_code;
    /**
     * The String fields start as null. Callers reading error_message, message or time must handle
     * null when the matching setter was never called.
     */
    private String error_message;
    private String message;
    /**
     * time is kept as raw text with no parsing or validation, so any format it follows has to be
     * checked by the code that reads it.
     */
    private String time;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean reference itself, not a copy. Changes made through the result
     * are visible in this object and in every other holder of the same reference. The result is
     * null until setData is called.
     */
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

    /**
     * Stores the given reference as is, and null is accepted. Serializing this object succeeds
     * only if the DataBean and everything reachable from it are serializable at the moment of
     * writing.
     */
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
     * Static nested class, so it holds no hidden reference to a RelievedBean and can be built and
     * serialized without one. It groups a single icon entry with four product lists. Each list's
     * element type is its own class, even where the fields of two of them match.
     */
    public static class DataBean implements Serializable {

        /**
         * bottom_icon is a single object, unlike the four product fields, which are lists. It is
         * null until setBottom_icon is called.
         */
        private BottomIconBean bottom_icon;
        /**
         * List is an interface and is not Serializable by itself. Writing this bean works only if
         * the list actually stored, and every element in it, is serializable. ArrayList qualifies;
         * a list type that is not serializable makes ObjectOutputStream throw
         * NotSerializableException.
         */
        private List<BottomProductBean> bottom_product;
        private List<LargeProductBean> large_product;
        private List<MiddleProductBean> middle_product;
        private List<PublicProductBean> public_product;

        public BottomIconBean getBottom_icon() {
            return bottom_icon;
        }

        /**
         * Returns the live list, so adding or removing elements through the result changes this
         * bean. A null result means the list was never set, which differs from an empty list, so
         * callers iterating it need a null check.
         */
        public List<BottomProductBean> getBottom_product() {
            return bottom_product;
        }

        public List<LargeProductBean> getLarge_product() {
            return large_product;
        }

        public List<MiddleProductBean> getMiddle_product() {
            return middle_product;
        }

        public List<PublicProductBean> getPublic_product() {
            return public_product;
        }

        public void setBottom_icon(BottomIconBean bottom_icon) {
            this.bottom_icon = bottom_icon;
        }

        /**
         * Keeps the caller's list without copying it. Later changes the caller makes to that list
         * show up here, and the reverse is also true.
         */
        public void setBottom_product(List<BottomProductBean> bottom_product) {
            this.bottom_product = bottom_product;
        }

        public void setLarge_product(List<LargeProductBean> large_product) {
            this.large_product = large_product;
        }

        public void setMiddle_product(List<MiddleProductBean> middle_product) {
            this.middle_product = middle_product;
        }

        public void setPublic_product(List<PublicProductBean> public_product) {
            this.public_product = public_product;
        }

        /**
         * Icon entry of the payload. All five fields are text, including id and url_type, so any
         * numeric or enumerated meaning has to be parsed by the caller.
         */
        public static class BottomIconBean implements Serializable {

            private String category_logo;
            private String id;
            private String name;
            private String url;
            private String url_type;

            /**
             * Returns the logo text exactly as set. Nothing here loads or checks it.
             */
            public String getCategory_logo() {
                return category_logo;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getUrl_type() {
                return url_type;
            }

            public void setCategory_logo(String category_logo) {
                this.category_logo = category_logo;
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

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }

        }

        /**
         * First of the four product shapes. Apart from the extras noted on the other three, the
         * fields match across them. Only apply_status and is_vip are int; every amount, cycle,
         * count and id field is a String.
         */
        public static class BottomProductBean implements Serializable {

            /**
             * apply_amount, maximum_amount and minimum_amount are strings, so they must be parsed
             * before being compared as numbers. As text, "900" compares greater than "1000"
             * because '9' sorts after '1', while as numbers 900 is the smaller one.
             */
            private String apply_amount;
            /**
             * apply_status and is_vip default to 0 when unset. That is the same value a caller
             * sees for an explicit 0, so no missing-value state can be detected.
             */
            private int apply_status;
            private int is_vip;
            private String labels_id;
            /**
             * max_algorithm and min_algorithm are held only as text. No code in this class
             * evaluates them, and nothing checks them against max_cycle or min_cycle.
             */
            private String max_algorithm;
            private String max_cycle;
            private String maximum_amount;
            private String min_algorithm;
            private String min_cycle;
            private String minimum_amount;
            /**
             * off_num and off_type are separate plain strings. Nothing checks that they agree with
             * each other.
             */
            private String off_num;
            private String off_type;
            private String pname;
            private String product_id;
            private String product_introduction;
            private String product_logo;
            private String product_type;
            /**
             * product_url is typed Object, so any value can be stored. Callers must test its
             * runtime type before casting. Serialization fails if the stored object is not
             * serializable.
             */
            private Object product_url;
            /**
             * The element type is this class's own ProtocolBean. It is a different type from the
             * ProtocolBean nested in each of the other product classes, even though the fields
             * match. Lists cannot be passed between the product classes without copying each
             * element into the other type.
             */
            private List<ProtocolBean> protocol;
            private String today_apply;
            /**
             * today_pv, today_uv and today_apply are stored as strings, not counters. Nothing here
             * increments, resets or parses them.
             */
            private String today_pv;
            private String today_uv;

            public String getApply_amount() {
                return apply_amount;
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

            public String getOff_num() {
                return off_num;
            }

            public String getOff_type() {
                return off_type;
            }

            public String getPname() {
                return pname;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_introduction() {
                return product_introduction;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public String getProduct_type() {
                return product_type;
            }

            /**
             * Returns whatever object was stored, possibly null. A String or any other type may
             * come back, so guard with instanceof rather than casting blindly.
             */
            public Object getProduct_url() {
                return product_url;
            }

            /**
             * Returns the live protocol list or null. Elements added through it must be
             * BottomProductBean.ProtocolBean instances.
             */
            public List<ProtocolBean> getProtocol() {
                return protocol;
            }

            public String getToday_apply() {
                return today_apply;
            }

            public String getToday_pv() {
                return today_pv;
            }

            public String getToday_uv() {
                return today_uv;
            }

            public void setApply_amount(String apply_amount) {
                this.apply_amount = apply_amount;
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

            public void setOff_num(String off_num) {
                this.off_num = off_num;
            }

            public void setOff_type(String off_type) {
                this.off_type = off_type;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_introduction(String product_introduction) {
                this.product_introduction = product_introduction;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            /**
             * Accepts any object, including null. The type seen later by getProduct_url is decided
             * entirely by the value passed here.
             */
            public void setProduct_url(Object product_url) {
                this.product_url = product_url;
            }

            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            public void setToday_apply(String today_apply) {
                this.today_apply = today_apply;
            }

            public void setToday_pv(String today_pv) {
                this.today_pv = today_pv;
            }

            public void setToday_uv(String today_uv) {
                this.today_uv = today_uv;
            }

            /**
             * A name/url pair for a bottom product. url is kept as text and is never validated,
             * resolved or fetched here.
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

        /**
         * Same fields as BottomProductBean plus maximum_amount_banner. Because it is a separate
         * class, an instance of one cannot stand in for the other, and converting between them
         * means copying each field.
         */
        public static class LargeProductBean implements Serializable {

            private String apply_amount;
            private int apply_status;
            private int is_vip;
            private String labels_id;
            private String max_algorithm;
            private String max_cycle;
            private String maximum_amount;
            /**
             * maximum_amount_banner is a separate field from maximum_amount and is not derived
             * from it. The two may hold different text, or one may be null while the other is set.
             */
            private String maximum_amount_banner;
            private String min_algorithm;
            private String min_cycle;
            private String minimum_amount;
            private String off_num;
            private String off_type;
            private String pname;
            private String product_id;
            private String product_introduction;
            private String product_logo;
            private String product_type;
            /**
             * Typed Object like the other product_url fields. Check the runtime type before
             * casting, and store only serializable values if the bean is to be serialized.
             */
            private Object product_url;
            /**
             * Holds LargeProductBean.ProtocolBean elements, which are not assignable to or from
             * the protocol lists of the other product classes.
             */
            private List<ProtocolBean> protocol;
            private String today_apply;
            private String today_pv;
            private String today_uv;

            public String getApply_amount() {
                return apply_amount;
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

            public String getMax_algorithm() {
                return max_algorithm;
            }

            public String getMax_cycle() {
                return max_cycle;
            }

            public String getMaximum_amount() {
                return maximum_amount;
            }

            /**
             * Returns null unless setMaximum_amount_banner was called. It does not fall back to
             * getMaximum_amount.
             */
            public String getMaximum_amount_banner() {
                return maximum_amount_banner;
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

            public String getOff_num() {
                return off_num;
            }

            public String getOff_type() {
                return off_type;
            }

            public String getPname() {
                return pname;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_introduction() {
                return product_introduction;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public String getProduct_type() {
                return product_type;
            }

            public Object getProduct_url() {
                return product_url;
            }

            /**
             * Returns the live list or null, with the same sharing rules as the other list
             * getters.
             */
            public List<ProtocolBean> getProtocol() {
                return protocol;
            }

            public String getToday_apply() {
                return today_apply;
            }

            public String getToday_pv() {
                return today_pv;
            }

            public String getToday_uv() {
                return today_uv;
            }

            public void setApply_amount(String apply_amount) {
                this.apply_amount = apply_amount;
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

            public void setMax_algorithm(String max_algorithm) {
                this.max_algorithm = max_algorithm;
            }

            public void setMax_cycle(String max_cycle) {
                this.max_cycle = max_cycle;
            }

            public void setMaximum_amount(String maximum_amount) {
                this.maximum_amount = maximum_amount;
            }

            public void setMaximum_amount_banner(String maximum_amount_banner) {
                this.maximum_amount_banner = maximum_amount_banner;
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

            public void setOff_num(String off_num) {
                this.off_num = off_num;
            }

            public void setOff_type(String off_type) {
                this.off_type = off_type;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_introduction(String product_introduction) {
                this.product_introduction = product_introduction;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public void setProduct_url(Object product_url) {
                this.product_url = product_url;
            }

            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            public void setToday_apply(String today_apply) {
                this.today_apply = today_apply;
            }

            public void setToday_pv(String today_pv) {
                this.today_pv = today_pv;
            }

            public void setToday_uv(String today_uv) {
                this.today_uv = today_uv;
            }

            /**
             * A name/url pair for a large product. It is distinct from the identically shaped
             * ProtocolBean classes beside it.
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

        /**
         * Adds algorithm_type and a labels list to the fields shared by the product classes. It is
         * the only product shape with algorithm_type.
         */
        public static class MiddleProductBean implements Serializable {

            /**
             * algorithm_type is text. Nothing here relates it to max_algorithm or min_algorithm.
             */
            private String algorithm_type;
            private String apply_amount;
            private int apply_status;
            private int is_vip;
            /**
             * labels holds LabelsBean objects, while labels_id is a separate string. Nothing keeps
             * the two consistent, so a caller that changes one has to update the other itself.
             */
            private List<LabelsBean> labels;
            private String labels_id;
            private String max_algorithm;
            private String max_cycle;
            private String maximum_amount;
            private String min_algorithm;
            private String min_cycle;
            private String minimum_amount;
            private String off_num;
            private String off_type;
            private String pname;
            private String product_id;
            private String product_introduction;
            private String product_logo;
            private String product_type;
            /**
             * Typed Object. The same casting and serialization rules apply as for the other
             * product_url fields.
             */
            private Object product_url;
            private List<ProtocolBean> protocol;
            private String today_apply;
            private String today_pv;
            private String today_uv;

            public String getAlgorithm_type() {
                return algorithm_type;
            }

            public String getApply_amount() {
                return apply_amount;
            }

            public int getApply_status() {
                return apply_status;
            }

            public int getIs_vip() {
                return is_vip;
            }

            /**
             * Returns the live labels list, or null if it was never set. Editing it changes this
             * bean directly.
             */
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

            public String getOff_num() {
                return off_num;
            }

            public String getOff_type() {
                return off_type;
            }

            public String getPname() {
                return pname;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_introduction() {
                return product_introduction;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public String getProduct_type() {
                return product_type;
            }

            /**
             * Returns the stored object unchanged, possibly null. Inspect its type before use.
             */
            public Object getProduct_url() {
                return product_url;
            }

            public List<ProtocolBean> getProtocol() {
                return protocol;
            }

            public String getToday_apply() {
                return today_apply;
            }

            public String getToday_pv() {
                return today_pv;
            }

            public String getToday_uv() {
                return today_uv;
            }

            public void setAlgorithm_type(String algorithm_type) {
                this.algorithm_type = algorithm_type;
            }

            public void setApply_amount(String apply_amount) {
                this.apply_amount = apply_amount;
            }

            public void setApply_status(int apply_status) {
                this.apply_status = apply_status;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            /**
             * Stores the caller's list by reference. Elements must be
             * MiddleProductBean.LabelsBean; PublicProductBean.LabelsBeanX instances do not fit
             * here.
             */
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

            public void setOff_num(String off_num) {
                this.off_num = off_num;
            }

            public void setOff_type(String off_type) {
                this.off_type = off_type;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_introduction(String product_introduction) {
                this.product_introduction = product_introduction;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            /**
             * Accepts any object, including null. Nothing is converted at this point.
             */
            public void setProduct_url(Object product_url) {
                this.product_url = product_url;
            }

            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            public void setToday_apply(String today_apply) {
                this.today_apply = today_apply;
            }

            public void setToday_pv(String today_pv) {
                this.today_pv = today_pv;
            }

            public void setToday_uv(String today_uv) {
                this.today_uv = today_uv;
            }

            /**
             * Label entry for a middle product. background, font, id and name are all strings, so
             * styling values are kept as given and never parsed or checked.
             */
            public static class LabelsBean implements Serializable {

                private String background;
                private String font;
                private String id;
                private String name;

                /**
                 * Returns the raw background text. Interpreting it is left to the caller.
                 */
                public String getBackground() {
                    return background;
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

                public void setBackground(String background) {
                    this.background = background;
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
            }

            /**
             * A name/url pair for a middle product. It has the same shape as the other
             * ProtocolBean classes but is a separate type.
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

        /**
         * The widest product shape. It adds a LabelsBeanX list, an int money field and a phone
         * string to the fields the product classes share.
         */
        public static class PublicProductBean implements Serializable {

            private String apply_amount;
            private int apply_status;
            private int is_vip;
            /**
             * Element type is LabelsBeanX, not MiddleProductBean.LabelsBean. Label lists cannot be
             * shared between the two product classes even though their fields match.
             */
            private List<LabelsBeanX> labels;
            private String labels_id;
            private String max_algorithm;
            private String max_cycle;
            private String maximum_amount;
            private String min_algorithm;
            private String min_cycle;
            private String minimum_amount;
            /**
             * money is an int, unlike the string amount fields. It defaults to 0 when unset and
             * cannot hold a fraction, so a figure such as 1500.5 would have to be rounded or
             * truncated to 1500 or 1501 before setMoney.
             */
            private int money;
            private String off_num;
            private String off_type;
            /**
             * phone is kept as a String, so leading zeros and a leading plus sign survive.
             * Converting it to a number would turn "0123" into 123.
             */
            private String phone;
            private String pname;
            private String product_id;
            private String product_introduction;
            private String product_logo;
            private String product_type;
            /**
             * Typed Object. Callers must check the runtime type, and serialization needs a
             * serializable value.
             */
            private Object product_url;
            private List<ProtocolBean> protocol;
            private String today_apply;
            private String today_pv;
            private String today_uv;

            public String getApply_amount() {
                return apply_amount;
            }

            public int getApply_status() {
                return apply_status;
            }

            public int getIs_vip() {
                return is_vip;
            }

            /**
             * Returns the live LabelsBeanX list or null. Changes made through the result alter
             * this bean.
             */
            public List<LabelsBeanX> getLabels() {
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

            /**
             * Returns the stored int. An unset value reads as 0, the same as a real 0.
             */
            public int getMoney() {
                return money;
            }

            public String getOff_num() {
                return off_num;
            }

            public String getOff_type() {
                return off_type;
            }

            /**
             * Returns the phone text exactly as set, or null if never set. No formatting is
             * applied.
             */
            public String getPhone() {
                return phone;
            }

            public String getPname() {
                return pname;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_introduction() {
                return product_introduction;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public String getProduct_type() {
                return product_type;
            }

            /**
             * Returns the stored object unchanged. Guard with instanceof before casting.
             */
            public Object getProduct_url() {
                return product_url;
            }

            public List<ProtocolBean> getProtocol() {
                return protocol;
            }

            public String getToday_apply() {
                return today_apply;
            }

            public String getToday_pv() {
                return today_pv;
            }

            public String getToday_uv() {
                return today_uv;
            }

            public void setApply_amount(String apply_amount) {
                this.apply_amount = apply_amount;
            }

            public void setApply_status(int apply_status) {
                this.apply_status = apply_status;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            /**
             * Stores the caller's list without copying it, so later edits by either side are
             * shared.
             */
            public void setLabels(List<LabelsBeanX> labels) {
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

            /**
             * Accepts any int, including 0 and negative values. There is no range check.
             */
            public void setMoney(int money) {
                this.money = money;
            }

            public void setOff_num(String off_num) {
                this.off_num = off_num;
            }

            public void setOff_type(String off_type) {
                this.off_type = off_type;
            }

            /**
             * Stores the phone text unchanged. No digits are stripped or validated.
             */
            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_introduction(String product_introduction) {
                this.product_introduction = product_introduction;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public void setProduct_url(Object product_url) {
                this.product_url = product_url;
            }

            public void setProtocol(List<ProtocolBean> protocol) {
                this.protocol = protocol;
            }

            public void setToday_apply(String today_apply) {
                this.today_apply = today_apply;
            }

            public void setToday_pv(String today_pv) {
                this.today_pv = today_pv;
            }

            public void setToday_uv(String today_uv) {
                this.today_uv = today_uv;
            }

            /**
             * Same fields as MiddleProductBean.LabelsBean but a distinct type, so a
             * List<LabelsBean> cannot be assigned to labels here without copying each entry into a
             * LabelsBeanX.
             */
            public static class LabelsBeanX implements Serializable {

                private String background;
                private String font;
                private String id;
                private String name;

                /**
                 * Returns the raw background text. Nothing here parses it.
                 */
                public String getBackground() {
                    return background;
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

                public void setBackground(String background) {
                    this.background = background;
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
            }

            /**
             * A name/url pair for a public product, and the last of the identically shaped
             * ProtocolBean types. Only this one fits PublicProductBean's protocol list.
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

                /**
                 * Stores the url text without validation. Any value, including null or an empty
                 * string, is accepted.
                 */
                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
