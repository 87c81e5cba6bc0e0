/*
 * Holds an int code and a DataBean with family_labels, intimacy_labels and user_info. Both label
 * lists share one LabelsBean type, so the same code can handle an entry from either list. For each
 * of the two contacts, user_info keeps the relation text, the name and the phone, and nothing here
 * links that relation text back to a label id.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Emergency contacts: the two relationship lists and the saved pair, null until saved.
 */
public class RelationBean implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * Relation choices for the family contact; null until set.
         */
        private List<LabelsBean> family_labels;
        /**
         * Relation choices for the second contact, using the same LabelsBean type as
         * family_labels.
         */
        private List<LabelsBean> intimacy_labels;
        /**
         * Null until set, so the saved contacts must be null-checked apart from the label lists.
         */
        private UserInfoBean user_info;

        public List<LabelsBean> getFamily_labels() {
            return family_labels;
        }

        public List<LabelsBean> getIntimacy_labels() {
            return intimacy_labels;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setFamily_labels(List<LabelsBean> family_labels) {
            this.family_labels = family_labels;
        }

        public void setIntimacy_labels(List<LabelsBean> intimacy_labels) {
            this.intimacy_labels = intimacy_labels;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * One relation choice; id and name are both text, so ids are compared with equals.
         */
        public static class LabelsBean implements Serializable {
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

        public static class UserInfoBean implements Serializable {
            /**
             * Holds the relation as text, not as the label id, so finding the matching LabelsBean
             * means comparing against name.
             */
            private String family_relation_str;
            private String family_name;
            /**
             * Kept as text; no digit or length check is applied here.
             */
            private String family_phone;
            /**
             * The intimacy fields mirror the family ones. Each setter changes one field only, so
             * setting the relation leaves the name and phone as they were.
             */
            private String intimacy_relation_str;
            private String intimacy_name;
            private String intimacy_phone;

            public String getFamily_relation_str() {
                return family_relation_str;
            }

            public String getFamily_name() {
                return family_name;
            }

            public String getFamily_phone() {
                return family_phone;
            }

            public String getIntimacy_relation_str() {
                return intimacy_relation_str;
            }

            public String getIntimacy_name() {
                return intimacy_name;
            }

            public String getIntimacy_phone() {
                return intimacy_phone;
            }

            public void setFamily_relation_str(String family_relation_str) {
                this.family_relation_str = family_relation_str;
            }

            public void setFamily_name(String family_name) {
                this.family_name = family_name;
            }

            public void setFamily_phone(String family_phone) {
                this.family_phone = family_phone;
            }

            public void setIntimacy_relation_str(String intimacy_relation_str) {
                this.intimacy_relation_str = intimacy_relation_str;
            }

            public void setIntimacy_name(String intimacy_name) {
                this.intimacy_name = intimacy_name;
            }

            public void setIntimacy_phone(String intimacy_phone) {
                this.intimacy_phone = intimacy_phone;
            }
        }
    }
}
