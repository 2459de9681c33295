/*
 * Holds public String fields with null-to-empty getters; zjlx and zjlxmc start as "0" and "居民身份证",
 * while the rest start null.
 */
package com.dradarel.massforjiangsu2021.bean;

public class LmrBean {
    public String xm;
    public String zjlx="0";

    public String getZjlx() {
        return zjlx==null?"":zjlx;
    }

    /**
     * zjlx and zjlxmc have separate setters and nothing keeps them in step, so changing one leaves
     * the other at its old value, including the initial pair.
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

    /**
     * Field initializers run on construction, so a new instance reads "居民身份证" here; setting it to
     * null makes the getter return "" rather than this default.
     */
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
