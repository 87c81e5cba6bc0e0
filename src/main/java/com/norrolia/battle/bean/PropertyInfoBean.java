/*
 * Carries a property questionnaire: seven lists of id and name choices (houses, house types, house
 * values, cars, car values, policies and policy values), plus a UserInfoBean with the answers
 * already saved. Each list has its own element class even though all seven share the same two
 * String fields. A List of one element type therefore cannot be assigned to a List of another
 * without copying. UserInfoBean keeps a text form of every group next to int answers for the three
 * main groups, and nothing here keeps the two forms in step.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;
import java.util.List;

public class PropertyInfoBean implements Serializable {
    private int code;
    /**
     * Null until set; every list and user_info below it also defaults to null, so each must be
     * checked on its own.
     */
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
         * Entry ids are Strings while UserInfoBean.house is an int, so matching an entry to the
         * saved answer needs a conversion. For example, Integer.parseInt("38") gives 38, and
         * String.valueOf(38) gives "38".
         */
        private List<HouseLabelsBean> house_labels;
        /**
         * Holding these choices does not depend on the house answer; hiding the rows is left to
         * the caller.
         */
        private List<HouseTypeLabelsBean> house_type_labels;
        /**
         * Same shape as the two lists above, with its own element type.
         */
        private List<HouseValueLabelsBean> house_value_labels;
        /**
         * First list of the car group; its ids match UserInfoBean.car only after the String-to-int
         * conversion described for house_labels.
         */
        private List<CarLabelsBean> car_labels;
        /**
         * Holding these choices does not depend on the car answer; the bean stores whatever is
         * set.
         */
        private List<CarValueLabelsBean> car_value_labels;
        /**
         * First list of the policy group; its ids are text and the saved policy is an int, as with
         * the other groups.
         */
        private List<PolicyLabelsBean> policy_labels;
        /**
         * Stored regardless of the policy answer; any hiding is done by the caller.
         */
        private List<PolicyValueLabelsBean> policy_value_labels;
        /**
         * The saved answers; null when the response carries none, so guard it before reading any
         * field.
         */
        private UserInfoBean user_info;

        public List<HouseLabelsBean> getHouse_labels() {
            return house_labels;
        }

        public List<HouseTypeLabelsBean> getHouse_type_labels() {
            return house_type_labels;
        }

        public List<HouseValueLabelsBean> getHouse_value_labels() {
            return house_value_labels;
        }

        public List<CarLabelsBean> getCar_labels() {
            return car_labels;
        }

        public List<CarValueLabelsBean> getCar_value_labels() {
            return car_value_labels;
        }

        public List<PolicyLabelsBean> getPolicy_labels() {
            return policy_labels;
        }

        public List<PolicyValueLabelsBean> getPolicy_value_labels() {
            return policy_value_labels;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setHouse_labels(List<HouseLabelsBean> house_labels) {
            this.house_labels = house_labels;
        }

        public void setHouse_type_labels(List<HouseTypeLabelsBean> house_type_labels) {
            this.house_type_labels = house_type_labels;
        }

        public void setHouse_value_labels(List<HouseValueLabelsBean> house_value_labels) {
            this.house_value_labels = house_value_labels;
        }

        public void setCar_labels(List<CarLabelsBean> car_labels) {
            this.car_labels = car_labels;
        }

        public void setCar_value_labels(List<CarValueLabelsBean> car_value_labels) {
            this.car_value_labels = car_value_labels;
        }

        public void setPolicy_labels(List<PolicyLabelsBean> policy_labels) {
            this.policy_labels = policy_labels;
        }

        public void setPolicy_value_labels(List<PolicyValueLabelsBean> policy_value_labels) {
            this.policy_value_labels = policy_value_labels;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Element type for house_labels. It has the same two fields as the six classes below, but
         * because it is a distinct class, a List<HouseLabelsBean> cannot be assigned to a
         * List<CarLabelsBean>.
         */
        public static class HouseLabelsBean implements Serializable {
            /**
             * Text, so comparing it with an int answer needs Integer.parseInt, which throws on
             * non-numeric text.
             */
            private String id;
            /**
             * The label shown for the choice; nothing here checks it for null or emptiness.
             */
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
         * Element type for house_type_labels, with the same two text fields as HouseLabelsBean.
         */
        public static class HouseTypeLabelsBean implements Serializable {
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
         * Element type for house_value_labels; id and name are both text, as in the other label
         * classes.
         */
        public static class HouseValueLabelsBean implements Serializable {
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
         * Element type for car_labels; its ids relate to UserInfoBean.car only after conversion.
         */
        public static class CarLabelsBean implements Serializable {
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
         * Element type for car_value_labels, with the same two text fields.
         */
        public static class CarValueLabelsBean implements Serializable {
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
         * Element type for policy_labels; its ids relate to UserInfoBean.policy only after
         * conversion.
         */
        public static class PolicyLabelsBean implements Serializable {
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
         * Element type for policy_value_labels, the last of the seven identical label shapes.
         */
        public static class PolicyValueLabelsBean implements Serializable {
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
         * house, car and policy are the label ids chosen; 38, 54 and 75 are the answers that
         * hide the rows depending on them.
         */
        public static class UserInfoBean implements Serializable {
            /**
             * Text for the house answer, stored beside the int house. Nothing here keeps the two
             * consistent, so calling one setter leaves the other unchanged.
             */
            private String house_str;
            private String house_type_str;
            /**
             * There is no matching int for the value groups, so this text is the only saved form
             * of that answer.
             */
            private String house_value_str;
            /**
             * Text for the car answer, stored independently of the int car.
             */
            private String car_str;
            private String car_value_str;
            /**
             * Text for the policy answer, stored independently of the int policy.
             */
            private String policy_str;
            private String policy_value_str;
            /**
             * A primitive, so a missing key reads as 0. Since 0 is none of 38, 54 or 75, the
             * dependent rows are not hidden by that rule.
             */
            private int house;
            /**
             * Also defaults to 0 when absent, which leaves its dependent rows shown.
             */
            private int car;
            /**
             * Also defaults to 0 when absent, with the same effect on the policy value row.
             */
            private int policy;

            public String getHouse_str() {
                return house_str;
            }

            public String getHouse_type_str() {
                return house_type_str;
            }

            public String getHouse_value_str() {
                return house_value_str;
            }

            public String getCar_str() {
                return car_str;
            }

            public String getCar_value_str() {
                return car_value_str;
            }

            public String getPolicy_str() {
                return policy_str;
            }

            public String getPolicy_value_str() {
                return policy_value_str;
            }

            public int getHouse() {
                return house;
            }

            public int getCar() {
                return car;
            }

            public int getPolicy() {
                return policy;
            }

            public void setHouse_str(String house_str) {
                this.house_str = house_str;
            }

            public void setHouse_type_str(String house_type_str) {
                this.house_type_str = house_type_str;
            }

            public void setHouse_value_str(String house_value_str) {
                this.house_value_str = house_value_str;
            }

            public void setCar_str(String car_str) {
                this.car_str = car_str;
            }

            public void setCar_value_str(String car_value_str) {
                this.car_value_str = car_value_str;
            }

            public void setPolicy_str(String policy_str) {
                this.policy_str = policy_str;
            }

            public void setPolicy_value_str(String policy_value_str) {
                this.policy_value_str = policy_value_str;
            }

            public void setHouse(int house) {
                this.house = house;
            }

            public void setCar(int car) {
                this.car = car;
            }

            public void setPolicy(int policy) {
                this.policy = policy;
            }
        }
    }
}
