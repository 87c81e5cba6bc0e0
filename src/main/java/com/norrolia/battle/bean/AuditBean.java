/*
 * Response model for verification progress: a status code and a DataBean with the overall rate
 * plus one status holder per step, each holding a single int code. A step is read as, for example,
 * getData().getBANK().getCode() == 1003. The nine step classes share one shape, and each maps one
 * JSON object to its own field.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class AuditBean implements Serializable {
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
     * rate is the share of steps done, from 0 to 1. A step's code is 1003 once verified.
     */
    public static class DataBean implements Serializable {
        /**
         * Multiply by 100 for a percentage, so 0.5 reads as 50%. Nothing here limits the range.
         */
        private double rate;
        /**
         * No annotation renames these fields, so their upper-case names must equal the JSON keys.
         * With a name-based parser such as Gson, renaming one leaves it null.
         */
        private IDCARDBean ID_CARD;
        private BANKBean BANK;
        private BASICBean BASIC;
        private CAPITALBean CAPITAL;
        private CONTACTBean CONTACT;
        private CREDITBean CREDIT;
        private OPERATORBean OPERATOR;
        private RELATIONBean RELATION;
        private WORKBean WORK;

        public double getRate() {
            return rate;
        }

        /**
         * Returns null when the response had no ID_CARD object, as the other step getters do for
         * their steps, so check the holder before calling getCode.
         */
        public IDCARDBean getID_CARD() {
            return ID_CARD;
        }

        public BANKBean getBANK() {
            return BANK;
        }

        public BASICBean getBASIC() {
            return BASIC;
        }

        public CAPITALBean getCAPITAL() {
            return CAPITAL;
        }

        public CONTACTBean getCONTACT() {
            return CONTACT;
        }

        public CREDITBean getCREDIT() {
            return CREDIT;
        }

        public OPERATORBean getOPERATOR() {
            return OPERATOR;
        }

        public RELATIONBean getRELATION() {
            return RELATION;
        }

        public WORKBean getWORK() {
            return WORK;
        }

        /**
         * Stores any value as given, including one above 1 or below 0.
         */
        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setID_CARD(IDCARDBean ID_CARD) {
            this.ID_CARD = ID_CARD;
        }

        public void setBANK(BANKBean BANK) {
            this.BANK = BANK;
        }

        public void setBASIC(BASICBean BASIC) {
            this.BASIC = BASIC;
        }

        public void setCAPITAL(CAPITALBean CAPITAL) {
            this.CAPITAL = CAPITAL;
        }

        public void setCONTACT(CONTACTBean CONTACT) {
            this.CONTACT = CONTACT;
        }

        public void setCREDIT(CREDITBean CREDIT) {
            this.CREDIT = CREDIT;
        }

        public void setOPERATOR(OPERATORBean OPERATOR) {
            this.OPERATOR = OPERATOR;
        }

        public void setRELATION(RELATIONBean RELATION) {
            this.RELATION = RELATION;
        }

        public void setWORK(WORKBean WORK) {
            this.WORK = WORK;
        }

        /**
         * Each step holder below has only code. An object sent without code reads 0, which is not
         * 1003, so that step counts as not verified.
         */
        public static class IDCARDBean implements Serializable {
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        public static class BANKBean implements Serializable {
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        public static class BASICBean implements Serializable {
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        public static class CAPITALBean implements Serializable {
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        /**
         * CONTACT and RELATION are separate steps with separate holders, each with its own code.
         */
        public static class CONTACTBean implements Serializable {
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        public static class CREDITBean implements Serializable {
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        public static class OPERATORBean implements Serializable {
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        public static class RELATIONBean implements Serializable {
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        /**
         * WORK is the last step holder. DataBean has no list of steps, so code that loops over
         * steps has to call all nine getters by hand.
         */
        public static class WORKBean implements Serializable {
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
