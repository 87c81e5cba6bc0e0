/*
 * Response model for the basic-information form: the choice lists for education and marriage, each
 * entry an id and a name, plus the user's saved answers in user_info. The saved answers are names,
 * not ids. To recover an id, find the label whose name equals the saved text, for example the
 * EduLabelsBean whose getName() equals getEducation_str().
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class BasicInfoBean implements Serializable {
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
         * Ids are strings, so compare them with equals, since == on two parsed strings can be
         * false even for the same text.
         */
        private List<EduLabelsBean> edu_labels;
        private List<MarryLabelsBean> marry_labels;
        private UserInfoBean user_info;

        public List<EduLabelsBean> getEdu_labels() {
            return edu_labels;
        }

        public List<MarryLabelsBean> getMarry_labels() {
            return marry_labels;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setEdu_labels(List<EduLabelsBean> edu_labels) {
            this.edu_labels = edu_labels;
        }

        public void setMarry_labels(List<MarryLabelsBean> marry_labels) {
            this.marry_labels = marry_labels;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * EduLabelsBean and MarryLabelsBean have the same fields but no common type, so a list of
         * one cannot be passed where the other is expected.
         */
        public static class EduLabelsBean implements Serializable {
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

        public static class MarryLabelsBean implements Serializable {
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
             * The _str fields hold display names as returned, not label ids, and any of them may
             * be null when missing from the response.
             */
            private String marry_str;
            private String education_str;
            /**
             * The region is held as three separate names plus address, and no region id is kept
             * here.
             */
            private String province_str;
            private String city_str;
            private String county_str;
            private String address;

            public String getMarry_str() {
                return marry_str;
            }

            public String getEducation_str() {
                return education_str;
            }

            public String getProvince_str() {
                return province_str;
            }

            public String getCity_str() {
                return city_str;
            }

            public String getCounty_str() {
                return county_str;
            }

            public String getAddress() {
                return address;
            }

            /**
             * The setters store values as given, without matching them against the label lists.
             */
            public void setMarry_str(String marry_str) {
                this.marry_str = marry_str;
            }

            public void setEducation_str(String education_str) {
                this.education_str = education_str;
            }

            public void setProvince_str(String province_str) {
                this.province_str = province_str;
            }

            public void setCity_str(String city_str) {
                this.city_str = city_str;
            }

            public void setCounty_str(String county_str) {
                this.county_str = county_str;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
