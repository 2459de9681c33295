/*
 * Repeats LmrBean field for field, with the same "0" and "居民身份证" defaults and the same
 * null-to-empty getters. The two classes share no supertype, so one cannot be passed where the
 * other is expected without copying each field.
 */
package com.dradarel.massforjiangsu2021.bean;

public class MergeAccountBean {
    public String xm;
    public String zjlx="0";

    public String getZjlx() {
        return zjlx==null?"":zjlx;
    }

    /**
     * As in LmrBean, zjlx and zjlxmc have independent setters, so updating one does not change the
     * other.
     */
    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public String getZjlxmc() {
        return zjlxmc==null?"":zjlxmc;
    }

    public void setZjlxmc(String zjlxmc) {
        this.zjlxmc = zjlxmc;
    }

    public String zjlxmc="居民身份证";
    public String zjhm;
    public String zz;
    public String zzdm;

    public String getXxzz() {
        return xxzz == null ? "" : xxzz;
    }

    public void setXxzz(String xxzz) {
        this.xxzz = xxzz;
    }

    public String xxzz;
    public String sjh;

    public String getXm() {
        return xm == null ? "" : xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getZjhm() {
        return zjhm == null ? "" : zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getZz() {
        return zz == null ? "" : zz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    public String getZzdm() {
        return zzdm == null ? "" : zzdm;
    }

    public void setZzdm(String zzdm) {
        this.zzdm = zzdm;
    }

    public String getSjh() {
        return sjh == null ? "" : sjh;
    }

    public void setSjh(String sjh) {
        this.sjh = sjh;
    }
}
