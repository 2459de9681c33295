/*
 * Holds a response envelope with an integer code, a message and a list of DataBean entries,
 * exposed through plain getters and setters with no validation. References stay null and ints stay
 * 0 until they are set. Each DataBean entry holds string identifiers and names plus two int
 * fields, cj and status.
 */
package com.dradarel.massforjiangsu2021.bean;

import java.util.List;

public class AddressResultBean {

    private int code;
    private String msg;
    /**
     * Null until set. getData returns this same list reference and setData stores the given one,
     * so changes made through either alter this bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list. Being a static nested class, it can be created without an
     * enclosing AddressResultBean.
     */
    public static class DataBean {

        private String wtsdid;
        private String wtsdmc;
        private String listid;
        private String parentid;
        private String xzqhdm;
        private String wtsdqc;
        /**
         * Unlike the String fields, these primitive ints cannot be null, so an absent value reads
         * as 0 and cannot be told apart from an explicit 0.
         */
        private int cj;
        private int status;
        private String btWtsddm;

        public String getWtsdid() {
            return wtsdid;
        }

        public void setWtsdid(String wtsdid) {
            this.wtsdid = wtsdid;
        }

        public String getWtsdmc() {
            return wtsdmc;
        }

        public void setWtsdmc(String wtsdmc) {
            this.wtsdmc = wtsdmc;
        }

        public String getListid() {
            return listid;
        }

        public void setListid(String listid) {
            this.listid = listid;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getXzqhdm() {
            return xzqhdm;
        }

        public void setXzqhdm(String xzqhdm) {
            this.xzqhdm = xzqhdm;
        }

        public String getWtsdqc() {
            return wtsdqc;
        }

        public void setWtsdqc(String wtsdqc) {
            this.wtsdqc = wtsdqc;
        }

        public int getCj() {
            return cj;
        }

        public void setCj(int cj) {
            this.cj = cj;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBtWtsddm() {
            return btWtsddm;
        }

        public void setBtWtsddm(String btWtsddm) {
            this.btWtsddm = btWtsddm;
        }
    }
}
