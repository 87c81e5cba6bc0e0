/*
 * Holds a response envelope (code, message, error code, error message, time) with one nested
 * DataBean of ten fields, most ending in _identity. Both classes are plain mutable holders with no
 * checks: each setter stores its argument and each getter returns it. Until set, the eight int
 * fields read 0, and the two String fields and data read null. Neither class overrides toString or
 * declares serialVersionUID, so changing the set of fields changes the computed serialization
 * identity.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class WorkBean implements Serializable{

    /**
     * Separate from error_code. Both start at 0, and this class gives neither any meaning.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called, so getData().getCity_identity() and similar need a null check
     * first.
     */
    private DataBean data;
    private int error_code;
    private String error_message;
    private String time;

    public int getCode() {
        return code;
    }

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

    public static class DataBean implements Serializable{

        /**
         * Only city_identity and company_name_identity are String, and the other eight are int, so
         * code that treats the fields alike must handle both types. An unset int and a stored 0
         * look the same.
         */
        private int siling_identity;
        private String city_identity;
        private int social_security;
        private int accumulation_fund;
        private int receipts_form_identity;
        private int year_limit_identity;
        private int running_water_identity;
        private String company_name_identity;
        private int professional_identity;
        /**
         * Holds whole numbers up to 2147483647 only, so a fractional value cannot be stored here.
         */
        private int monthly_salary_identity;

        public int getAccumulation_fund() {
            return accumulation_fund;
        }

        public String getCity_identity() {
            return city_identity;
        }

        public String getCompany_name_identity() {
            return company_name_identity;
        }

        public int getMonthly_salary_identity() {
            return monthly_salary_identity;
        }

        public int getProfessional_identity() {
            return professional_identity;
        }

        public int getReceipts_form_identity() {
            return receipts_form_identity;
        }

        public int getRunning_water_identity() {
            return running_water_identity;
        }

        public int getSiling_identity() {
            return siling_identity;
        }

        public int getSocial_security() {
            return social_security;
        }

        public int getYear_limit_identity() {
            return year_limit_identity;
        }

        public void setAccumulation_fund(int accumulation_fund) {
            this.accumulation_fund = accumulation_fund;
        }

        public void setCity_identity(String city_identity) {
            this.city_identity = city_identity;
        }

        public void setCompany_name_identity(String company_name_identity) {
            this.company_name_identity = company_name_identity;
        }

        public void setMonthly_salary_identity(int monthly_salary_identity) {
            this.monthly_salary_identity = monthly_salary_identity;
        }

        public void setProfessional_identity(int professional_identity) {
            this.professional_identity = professional_identity;
        }

        public void setReceipts_form_identity(int receipts_form_identity) {
            this.receipts_form_identity = receipts_form_identity;
        }

        public void setRunning_water_identity(int running_water_identity) {
            this.running_water_identity = running_water_identity;
        }

        public void setSiling_identity(int siling_identity) {
            this.siling_identity = siling_identity;
        }

        public void setSocial_security(int social_security) {
            this.social_security = social_security;
        }

        public void setYear_limit_identity(int year_limit_identity) {
            this.year_limit_identity = year_limit_identity;
        }
    }
}
