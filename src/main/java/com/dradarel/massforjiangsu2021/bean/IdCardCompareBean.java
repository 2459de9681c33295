/*
 * Models a response made of an Integer code, a String msg and a nested DataBean holding String
 * properties. String getters in both classes return "" for null, but getCode and getData return
 * their fields unchanged, so either can be null. The fields are public, so direct access bypasses
 * the masking.
 */
package com.dradarel.massforjiangsu2021.bean;

public class IdCardCompareBean {
    public DataBean data;
    public Integer code;
    public String msg;

    /**
     * Returns the Integer itself, so when code is null, assigning the result to an int unboxes
     * null and throws NullPointerException; check for null first.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null when no DataBean was set, so a chained call such as getData().getStatus() needs
     * a null check on getData() first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class with only the implicit no-argument constructor; each getter maps null to
     * "", so a DataBean always yields non-null text through its getters.
     */
    public static class DataBean {
        public String wtsdid;
        public String wtsdmc;
        public String listid;
        public String parentid;
        public String xzqhdm;
        public String wtsdqc;
        public String cj;
        public String status;
        public String btWtsddm;

        public String getWtsdid() {
            return wtsdid==null?"":wtsdid;
        }

        public void setWtsdid(String wtsdid) {
            this.wtsdid = wtsdid;
        }

        public String getWtsdmc() {
            return wtsdmc==null?"":wtsdmc;
        }

        public void setWtsdmc(String wtsdmc) {
            this.wtsdmc = wtsdmc;
        }

        public String getListid() {
            return listid==null?"":listid;
        }

        public void setListid(String listid) {
            this.listid = listid;
        }

        public String getParentid() {
            return parentid==null?"":parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getXzqhdm() {
            return xzqhdm==null?"":xzqhdm;
        }

        public void setXzqhdm(String xzqhdm) {
            this.xzqhdm = xzqhdm;
        }

        public String getWtsdqc() {
            return wtsdqc==null?"":wtsdqc;
        }

        public void setWtsdqc(String wtsdqc) {
            this.wtsdqc = wtsdqc;
        }

        public String getCj() {
            return cj==null?"":cj;
        }

        public void setCj(String cj) {
            this.cj = cj;
        }

        public String getStatus() {
            return status==null?"":status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBtWtsddm() {
            return btWtsddm==null?"":btWtsddm;
        }

        public void setBtWtsddm(String btWtsddm) {
            this.btWtsddm = btWtsddm;
        }
    }
}
