/*
 * Response model for a product detail page: product and company texts, lists of amount and term
 * options, labels, titled detail sections, and the verification steps the product needs with their
 * status. Every scalar value is a string, so numbers such as selled or money are parsed before
 * use. A step's state is read from each auth entry as getAuth_status().getCode() and compared with
 * the codes 1000 to 1004.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class DetailsBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * selled is the value the dial counts up to, as text.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String pname;
        private String tips;
        private String product_introduction;
        /**
         * The two company names are kept separately, and neither is derived from the other.
         */
        private String company_name;
        private String company_second_name;
        /**
         * Parse this before counting. Integer.parseInt("1200") gives 1200, while "12.5" or an
         * empty string throws NumberFormatException.
         */
        private String selled;
        /**
         * Kept as received, and this class does not render or fetch it.
         */
        private String agreement;
        private String company_introduction;
        /**
         * Text, so spaces or dashes in the number survive as sent.
         */
        private String company_phone;
        /**
         * The field names keep the JSON keys, including the _and suffix, so renaming one breaks
         * parsing by name.
         */
        private List<MoneySectionAndBean> money_section_and;
        private List<CycleSectionAndBean> cycle_section_and;
        private List<LabelsBean> labels;
        private List<DetailBean> detail;
        /**
         * One entry per step. Any list here is null when its key is missing from the response.
         */
        private List<AuthBean> auth;

        public String getId() {
            return id;
        }

        public String getPname() {
            return pname;
        }

        public String getTips() {
            return tips;
        }

        public String getProduct_introduction() {
            return product_introduction;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_second_name() {
            return company_second_name;
        }

        public String getSelled() {
            return selled;
        }

        public String getAgreement() {
            return agreement;
        }

        public String getCompany_introduction() {
            return company_introduction;
        }

        public String getCompany_phone() {
            return company_phone;
        }

        public List<MoneySectionAndBean> getMoney_section_and() {
            return money_section_and;
        }

        public List<CycleSectionAndBean> getCycle_section_and() {
            return cycle_section_and;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public List<AuthBean> getAuth() {
            return auth;
        }

        /**
         * The setters store values as given, with no parsing or checks.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setProduct_introduction(String product_introduction) {
            this.product_introduction = product_introduction;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setCompany_second_name(String company_second_name) {
            this.company_second_name = company_second_name;
        }

        public void setSelled(String selled) {
            this.selled = selled;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public void setCompany_introduction(String company_introduction) {
            this.company_introduction = company_introduction;
        }

        public void setCompany_phone(String company_phone) {
            this.company_phone = company_phone;
        }

        public void setMoney_section_and(List<MoneySectionAndBean> money_section_and) {
            this.money_section_and = money_section_and;
        }

        public void setCycle_section_and(List<CycleSectionAndBean> cycle_section_and) {
            this.cycle_section_and = cycle_section_and;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public void setAuth(List<AuthBean> auth) {
            this.auth = auth;
        }

        /**
         * money is text, so "500" and "500.00" differ as strings. Compare amounts after parsing,
         * for example with new BigDecimal.
         */
        public static class MoneySectionAndBean implements Serializable {
            private String name;
            private String money;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        /**
         * Pairs a label with a cycle value, both as text, in the order of the response.
         */
        public static class CycleSectionAndBean implements Serializable {
            private String name;
            private String cycle;

            public String getName() {
                return name;
            }

            public String getCycle() {
                return cycle;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
        }

        /**
         * Holds only a name, so labels carry no id.
         */
        public static class LabelsBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * A titled section whose content is kept as received, with no formatting applied here.
         */
        public static class DetailBean implements Serializable {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * id "1" to "9" names the verification step.
         */
        public static class AuthBean implements Serializable {
            /**
             * A String, so compare it with "1".equals(getId()). "1".equals(1) compiles but is
             * always false.
             */
            private String id;
            /**
             * The step's display text as received.
             */
            private String name;
            /**
             * A nested object, not a bare code. A step sent without it leaves this null, and
             * getAuth_status().getCode() then throws NullPointerException.
             */
            private AuthStatusBean auth_status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public AuthStatusBean getAuth_status() {
                return auth_status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAuth_status(AuthStatusBean auth_status) {
                this.auth_status = auth_status;
            }

            /**
             * code is 1000 未认证, 1001 认证申请中, 1002 认证过期, 1003 已认证 or 1004 认证失败.
             */
            public static class AuthStatusBean implements Serializable {
                /**
                 * An absent code reads 0, which is none of the five listed states, so it maps to
                 * no known status.
                 */
                private int code;

                public int getCode() {
                    return code;
                }

                public void setCode(int code) {
                    this.code = code;
                }
            }
        }
    }
}
