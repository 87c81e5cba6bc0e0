/*
 * Holds a reply made of a status code and one data object with eight lists of selectable labels
 * plus the user's current answers. Every label list has its own nested type, but each entry is the
 * same pair of a string id and a display name. The user's answers sit in user_info, as display
 * strings for each choice plus one integer id_type. Every class in the graph implements
 * Serializable, so the whole reply serializes together, provided the lists stored in it are of a
 * serializable List class such as ArrayList.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or renaming a field makes earlier serialized instances unreadable.
 */
public class WorkInfoBean implements Serializable {
    /**
     * A primitive int, so a reply that was never filled reads 0 here.
     */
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
     * Fields and accessors keep underscored names, so a field and its getter and setter have to be
     * renamed together.
     */
    public static class DataBean implements Serializable {
        /**
         * Every list stays null until its setter runs, so callers must check for null before
         * iterating.
         */
        private List<IdLabelsBean> id_labels;
        private List<MoneyLabelsBean> money_labels;
        private List<MoneyTypeLabelsBean> money_type_labels;
        private List<WorkYearLabelsBean> work_year_labels;
        private List<SocialSecurityLabelsBean> social_security_labels;
        private List<FundLabelsBean> fund_labels;
        private List<CompanyMoneyLabelsBean> company_money_labels;
        private List<CompanyYearLabelsBean> company_year_labels;
        /**
         * Null until set; the labels in the lists above and the chosen values here are kept
         * separately and nothing in the bean links them.
         */
        private UserInfoBean user_info;

        /**
         * All getters hand back the stored reference itself, so changes a caller makes to a
         * returned list show up in this bean.
         */
        public List<IdLabelsBean> getId_labels() {
            return id_labels;
        }

        public List<MoneyLabelsBean> getMoney_labels() {
            return money_labels;
        }

        public List<MoneyTypeLabelsBean> getMoney_type_labels() {
            return money_type_labels;
        }

        public List<WorkYearLabelsBean> getWork_year_labels() {
            return work_year_labels;
        }

        public List<SocialSecurityLabelsBean> getSocial_security_labels() {
            return social_security_labels;
        }

        public List<FundLabelsBean> getFund_labels() {
            return fund_labels;
        }

        public List<CompanyMoneyLabelsBean> getCompany_money_labels() {
            return company_money_labels;
        }

        public List<CompanyYearLabelsBean> getCompany_year_labels() {
            return company_year_labels;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * Setters store the caller's list as is, without copying, so later changes to that list
         * also change this bean.
         */
        public void setId_labels(List<IdLabelsBean> id_labels) {
            this.id_labels = id_labels;
        }

        public void setMoney_labels(List<MoneyLabelsBean> money_labels) {
            this.money_labels = money_labels;
        }

        public void setMoney_type_labels(List<MoneyTypeLabelsBean> money_type_labels) {
            this.money_type_labels = money_type_labels;
        }

        public void setWork_year_labels(List<WorkYearLabelsBean> work_year_labels) {
            this.work_year_labels = work_year_labels;
        }

        public void setSocial_security_labels(List<SocialSecurityLabelsBean> social_security_labels) {
            this.social_security_labels = social_security_labels;
        }

        public void setFund_labels(List<FundLabelsBean> fund_labels) {
            this.fund_labels = fund_labels;
        }

        public void setCompany_money_labels(List<CompanyMoneyLabelsBean> company_money_labels) {
            this.company_money_labels = company_money_labels;
        }

        public void setCompany_year_labels(List<CompanyYearLabelsBean> company_year_labels) {
            this.company_year_labels = company_year_labels;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * One entry of id_labels: a string id with its display name, both null until set.
         */
        public static class IdLabelsBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One entry of money_labels, with the same string id and name pair as the other label
         * types.
         */
        public static class MoneyLabelsBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One entry of money_type_labels; it is a separate type from the other label beans, so its
         * list cannot hold their entries.
         */
        public static class MoneyTypeLabelsBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One entry of work_year_labels, holding a string id and a display name.
         */
        public static class WorkYearLabelsBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One entry of social_security_labels, holding a string id and a display name.
         */
        public static class SocialSecurityLabelsBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One entry of fund_labels, holding a string id and a display name.
         */
        public static class FundLabelsBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One entry of company_money_labels, holding a string id and a display name.
         */
        public static class CompanyMoneyLabelsBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One entry of company_year_labels, holding a string id and a display name.
         */
        public static class CompanyYearLabelsBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * id_type is the profession: 16 上班族, 17 公务员, 18 自由职业, 19 企业法人, 20 个体户.
         */
        public static class UserInfoBean implements Serializable {
            /**
             * A primitive int, so when it is never set it reads 0, which is none of the values 16
             * to 20 listed above; label ids, by contrast, are strings.
             */
            private int id_type;
            /**
             * Text as entered, null until set.
             */
            private String company_name;
            /**
             * Province, city and county are three separate strings; nothing here keeps them
             * consistent with one another.
             */
            private String work_province_str;
            private String work_city_str;
            private String work_county_str;
            /**
             * The *_str fields hold display text, not the string ids of the label lists, so
             * matching a label to a value has to go by text.
             */
            private String money_str;
            private String money_type_str;
            private String work_year_str;
            private String company_year_str;
            private String company_money_str;
            private String social_security_str;
            private String fund_str;

            public int getId_type() {
                return id_type;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getWork_province_str() {
                return work_province_str;
            }

            public String getWork_city_str() {
                return work_city_str;
            }

            public String getWork_county_str() {
                return work_county_str;
            }

            public String getMoney_str() {
                return money_str;
            }

            public String getMoney_type_str() {
                return money_type_str;
            }

            public String getWork_year_str() {
                return work_year_str;
            }

            public String getCompany_year_str() {
                return company_year_str;
            }

            public String getCompany_money_str() {
                return company_money_str;
            }

            public String getSocial_security_str() {
                return social_security_str;
            }

            public String getFund_str() {
                return fund_str;
            }

            public void setId_type(int id_type) {
                this.id_type = id_type;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setWork_province_str(String work_province_str) {
                this.work_province_str = work_province_str;
            }

            public void setWork_city_str(String work_city_str) {
                this.work_city_str = work_city_str;
            }

            public void setWork_county_str(String work_county_str) {
                this.work_county_str = work_county_str;
            }

            public void setMoney_str(String money_str) {
                this.money_str = money_str;
            }

            public void setMoney_type_str(String money_type_str) {
                this.money_type_str = money_type_str;
            }

            public void setWork_year_str(String work_year_str) {
                this.work_year_str = work_year_str;
            }

            public void setCompany_year_str(String company_year_str) {
                this.company_year_str = company_year_str;
            }

            public void setCompany_money_str(String company_money_str) {
                this.company_money_str = company_money_str;
            }

            public void setSocial_security_str(String social_security_str) {
                this.social_security_str = social_security_str;
            }

            public void setFund_str(String fund_str) {
                this.fund_str = fund_str;
            }
        }
    }
}
