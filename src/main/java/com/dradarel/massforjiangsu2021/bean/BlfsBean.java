/*
 * Carries one record as a flat set of String properties plus a list of nested FjListBean items,
 * and each item is its own flat set of properties. Every String getter in both classes turns a
 * null field into the empty string, so readers never get null text back, while setters store
 * whatever they are given, null included. The three int properties of FjListBean have no such
 * masking and read as 0 until set. getFjList follows the same null rule for the list, but the
 * empty list it returns is not stored, so items must be attached with setFjList.
 */
package com.dradarel.massforjiangsu2021.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs. No equals or hashCode is declared either, so two instances holding identical values
 * still compare unequal.
 */
public class BlfsBean {
    /**
     * FjListBean has its own xfjbh, and nothing in either class copies this outer value into the
     * items, so the two are set independently.
     */
    private String xfjbh;
    private String blfsid;
    private String blfs;
    private String bljgid;
    private String bljg;
    private String bljgdm;
    private String bljglb;
    private String blbmid;
    private String blbm;
    private String jbrid;
    private String jbr;
    private String blsj;
    private String qxjgid;
    private String qxjg;
    private String qxjgdm;
    private String qxbmid;
    private String qxbm;
    private String qxjglb;
    private String qxrid;
    private String qxr;
    private String xqxmc;
    private String hfgznr;
    private String fjsl;
    private String sjly;
    private String blfsmc;
    private String zfbz;
    private String xfbmslbz;
    private String cjsj;
    private String lsjbz;
    private String xbsj;
    private String mxgzryblyj;
    private String jszt;
    private String fdtj;
    private String kczsj;
    private String kshxh;
    private String kclfs;
    private String jjhzt;
    private String kclzt;
    private String kssxt;
    /**
     * This may stay null; callers reading through getFjList then see an empty list rather than
     * null.
     */
    private List<FjListBean> fjList;

    /**
     * Every String getter below uses this same null-masking pattern. After setXfjbh(null) this
     * returns "", so getXfjbh().isEmpty() is true and no NullPointerException arises, but null and
     * an explicit "" cannot be told apart through the getter.
     */
    public String getXfjbh() {

        return xfjbh == null ? "" : xfjbh;
    }

    /**
     * Stores the argument as it is, with no trimming, validation or null check; only the getter
     * hides a null.
     */
    public void setXfjbh(String xfjbh) {
        this.xfjbh = xfjbh;
    }

    public String getBlfsid() {

        return blfsid == null ? "" : blfsid;
    }

    public void setBlfsid(String blfsid) {
        this.blfsid = blfsid;
    }

    public String getBlfs() {

        return blfs == null ? "" : blfs;
    }

    public void setBlfs(String blfs) {
        this.blfs = blfs;
    }

    public String getBljgid() {

        return bljgid == null ? "" : bljgid;
    }

    public void setBljgid(String bljgid) {
        this.bljgid = bljgid;
    }

    public String getBljg() {

        return bljg == null ? "" : bljg;
    }

    public void setBljg(String bljg) {
        this.bljg = bljg;
    }

    public String getBljgdm() {

        return bljgdm == null ? "" : bljgdm;
    }

    public void setBljgdm(String bljgdm) {
        this.bljgdm = bljgdm;
    }

    public String getBljglb() {

        return bljglb == null ? "" : bljglb;
    }

    public void setBljglb(String bljglb) {
        this.bljglb = bljglb;
    }

    public String getBlbmid() {

        return blbmid == null ? "" : blbmid;
    }

    public void setBlbmid(String blbmid) {
        this.blbmid = blbmid;
    }

    public String getBlbm() {

        return blbm == null ? "" : blbm;
    }

    public void setBlbm(String blbm) {
        this.blbm = blbm;
    }

    public String getJbrid() {

        return jbrid == null ? "" : jbrid;
    }

    public void setJbrid(String jbrid) {
        this.jbrid = jbrid;
    }

    public String getJbr() {

        return jbr == null ? "" : jbr;
    }

    public void setJbr(String jbr) {
        this.jbr = jbr;
    }

    public String getBlsj() {

        return blsj == null ? "" : blsj;
    }

    public void setBlsj(String blsj) {
        this.blsj = blsj;
    }

    public String getQxjgid() {

        return qxjgid == null ? "" : qxjgid;
    }

    public void setQxjgid(String qxjgid) {
        this.qxjgid = qxjgid;
    }

    public String getQxjg() {

        return qxjg == null ? "" : qxjg;
    }

    public void setQxjg(String qxjg) {
        this.qxjg = qxjg;
    }

    public String getQxjgdm() {

        return qxjgdm == null ? "" : qxjgdm;
    }

    public void setQxjgdm(String qxjgdm) {
        this.qxjgdm = qxjgdm;
    }

    public String getQxbmid() {

        return qxbmid == null ? "" : qxbmid;
    }

    public void setQxbmid(String qxbmid) {
        this.qxbmid = qxbmid;
    }

    public String getQxbm() {

        return qxbm == null ? "" : qxbm;
    }

    public void setQxbm(String qxbm) {
        this.qxbm = qxbm;
    }

    public String getQxrid() {

        return qxrid == null ? "" : qxrid;
    }

    public void setQxrid(String qxrid) {
        this.qxrid = qxrid;
    }

    public String getQxr() {

        return qxr == null ? "" : qxr;
    }

    public void setQxr(String qxr) {
        this.qxr = qxr;
    }

    public String getXqxmc() {

        return xqxmc == null ? "" : xqxmc;
    }

    public void setXqxmc(String xqxmc) {
        this.xqxmc = xqxmc;
    }

    public String getHfgznr() {

        return hfgznr == null ? "" : hfgznr;
    }

    public void setHfgznr(String hfgznr) {
        this.hfgznr = hfgznr;
    }

    public String getFjsl() {

        return fjsl == null ? "" : fjsl;
    }

    public void setFjsl(String fjsl) {
        this.fjsl = fjsl;
    }

    public String getSjly() {

        return sjly == null ? "" : sjly;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public String getBlfsmc() {

        return blfsmc == null ? "" : blfsmc;
    }

    public void setBlfsmc(String blfsmc) {
        this.blfsmc = blfsmc;
    }

    public String getZfbz() {

        return zfbz == null ? "" : zfbz;
    }

    public void setZfbz(String zfbz) {
        this.zfbz = zfbz;
    }

    public String getXfbmslbz() {

        return xfbmslbz == null ? "" : xfbmslbz;
    }

    public void setXfbmslbz(String xfbmslbz) {
        this.xfbmslbz = xfbmslbz;
    }

    public String getCjsj() {

        return cjsj == null ? "" : cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getLsjbz() {

        return lsjbz == null ? "" : lsjbz;
    }

    public void setLsjbz(String lsjbz) {
        this.lsjbz = lsjbz;
    }

    public String getXbsj() {

        return xbsj == null ? "" : xbsj;
    }

    public void setXbsj(String xbsj) {
        this.xbsj = xbsj;
    }

    public String getMxgzryblyj() {

        return mxgzryblyj == null ? "" : mxgzryblyj;
    }

    public void setMxgzryblyj(String mxgzryblyj) {
        this.mxgzryblyj = mxgzryblyj;
    }

    public String getJszt() {

        return jszt == null ? "" : jszt;
    }

    public void setJszt(String jszt) {
        this.jszt = jszt;
    }

    /**
     * This accessor sits apart from its field's position but follows the same null-to-empty rule;
     * where accessors appear in the file has no effect on behavior.
     */
    public String getQxjglb() {

        return qxjglb == null ? "" : qxjglb;
    }

    public void setQxjglb(String qxjglb) {
        this.qxjglb = qxjglb;
    }

    public String getFdtj() {

        return fdtj == null ? "" : fdtj;
    }

    public void setFdtj(String fdtj) {
        this.fdtj = fdtj;
    }

    public String getKczsj() {

        return kczsj == null ? "" : kczsj;
    }

    public void setKczsj(String kczsj) {
        this.kczsj = kczsj;
    }

    public String getKshxh() {

        return kshxh == null ? "" : kshxh;
    }

    public void setKshxh(String kshxh) {
        this.kshxh = kshxh;
    }

    public String getKclfs() {

        return kclfs == null ? "" : kclfs;
    }

    public void setKclfs(String kclfs) {
        this.kclfs = kclfs;
    }

    public String getJjhzt() {

        return jjhzt == null ? "" : jjhzt;
    }

    public void setJjhzt(String jjhzt) {
        this.jjhzt = jjhzt;
    }

    public String getKclzt() {

        return kclzt == null ? "" : kclzt;
    }

    public void setKclzt(String kclzt) {
        this.kclzt = kclzt;
    }

    public String getKssxt() {

        return kssxt == null ? "" : kssxt;
    }

    public void setKssxt(String kssxt) {
        this.kssxt = kssxt;
    }

    /**
     * When fjList is null, each call builds a new empty ArrayList and does not assign it to the
     * field. So getFjList().add(item) on an unset bean is lost, and two calls return different
     * list objects. Once a list has been set, that stored list is returned, so changes made
     * through it change the bean.
     */
    public List<FjListBean> getFjList() {
        return fjList == null ? new ArrayList<>() : fjList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getFjList; passing null brings back the getter's empty-list behavior.
     */
    public void setFjList(List<FjListBean> fjList) {
        this.fjList = fjList;
    }

    /**
     * This is a static nested class, so instances hold no reference to an enclosing BlfsBean and
     * can be created on their own with new BlfsBean.FjListBean(); it has only the implicit
     * no-argument constructor.
     */
    public static class FjListBean {
        /**
         * Several names here repeat outer fields (xfjbh, sjly, kczsj, lsjbz, cjsj, bljgdm, kclfs,
         * jjhzt), but they are separate storage and are never filled from the enclosing bean by
         * this code.
         */
        private String xfjbh;
        private String fjid;
        private String ssjlid;
        private String ssid;
        private String fjlybz;
        private String fjmc;
        private String fjlxmc;
        private String sjly;
        private String fjlj;
        private String bdfjlj;
        private String kczsj;
        private String lsjbz;
        /**
         * Unlike the outer zfbz, which is a String, this is a primitive int: it starts at 0 and
         * cannot be null. Moving a value between the two needs explicit conversion such as
         * Integer.parseInt, which throws NumberFormatException on "" or on non-digit text.
         */
        private int zfbz;
        private String cjr;
        private String cjrid;
        private String cjsj;
        private String gxsj;
        private String bljgdm;
        private String wjm;
        private int kshxh;
        private String kclfs;
        private String jjhzt;
        private int kclzt;

        /**
         * Within FjListBean every String getter keeps the outer rule of returning "" for null; for
         * example, a never-set fjlybz reads as "".
         */
        public String getFjlybz() {

            return fjlybz == null ? "" : fjlybz;
        }

        public void setFjlybz(String fjlybz) {
            this.fjlybz = fjlybz;
        }

        public String getWjm() {

            return wjm == null ? "" : wjm;
        }

        public void setWjm(String wjm) {
            this.wjm = wjm;
        }

        public String getFjmc() {

            return fjmc == null ? "" : fjmc;
        }

        public void setFjmc(String fjmc) {
            this.fjmc = fjmc;
        }

        public String getFjlj() {

            return fjlj == null ? "" : fjlj;
        }

        public void setFjlj(String fjlj) {
            this.fjlj = fjlj;
        }

        public String getSsjlid() {

            return ssjlid == null ? "" : ssjlid;
        }

        public void setSsjlid(String ssjlid) {
            this.ssjlid = ssjlid;
        }

        public String getFjid() {

            return fjid == null ? "" : fjid;
        }

        public void setFjid(String fjid) {
            this.fjid = fjid;
        }

        /**
         * Returns the raw int with no masking, so 0 comes back both before any set and after
         * setZfbz(0), and the two cases cannot be told apart.
         */
        public int getZfbz() {
            return zfbz;
        }

        public void setZfbz(int zfbz) {
            this.zfbz = zfbz;
        }

        public String getCjr() {

            return cjr == null ? "" : cjr;
        }

        public void setCjr(String cjr) {
            this.cjr = cjr;
        }

        public String getCjrid() {

            return cjrid == null ? "" : cjrid;
        }

        public void setCjrid(String cjrid) {
            this.cjrid = cjrid;
        }

        public String getCjsj() {

            return cjsj == null ? "" : cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public String getGxsj() {

            return gxsj == null ? "" : gxsj;
        }

        public void setGxsj(String gxsj) {
            this.gxsj = gxsj;
        }

        public String getXfjbh() {

            return xfjbh == null ? "" : xfjbh;
        }

        public void setXfjbh(String xfjbh) {
            this.xfjbh = xfjbh;
        }

        public String getFjlxmc() {

            return fjlxmc == null ? "" : fjlxmc;
        }

        public void setFjlxmc(String fjlxmc) {
            this.fjlxmc = fjlxmc;
        }

        public String getSsid() {

            return ssid == null ? "" : ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getSjly() {

            return sjly == null ? "" : sjly;
        }

        public void setSjly(String sjly) {
            this.sjly = sjly;
        }

        public String getBdfjlj() {

            return bdfjlj == null ? "" : bdfjlj;
        }

        public void setBdfjlj(String bdfjlj) {
            this.bdfjlj = bdfjlj;
        }

        public String getLsjbz() {

            return lsjbz == null ? "" : lsjbz;
        }

        public void setLsjbz(String lsjbz) {
            this.lsjbz = lsjbz;
        }

        public String getBljgdm() {

            return bljgdm == null ? "" : bljgdm;
        }

        public void setBljgdm(String bljgdm) {
            this.bljgdm = bljgdm;
        }

        public String getKczsj() {

            return kczsj == null ? "" : kczsj;
        }

        public void setKczsj(String kczsj) {
            this.kczsj = kczsj;
        }

        /**
         * Like getZfbz, this returns a primitive int that reads 0 until it is set.
         */
        public int getKshxh() {
            return kshxh;
        }

        public void setKshxh(int kshxh) {
            this.kshxh = kshxh;
        }

        public String getKclfs() {

            return kclfs == null ? "" : kclfs;
        }

        public void setKclfs(String kclfs) {
            this.kclfs = kclfs;
        }

        public String getJjhzt() {

            return jjhzt == null ? "" : jjhzt;
        }

        public void setJjhzt(String jjhzt) {
            this.jjhzt = jjhzt;
        }

        /**
         * This is a primitive int like zfbz and kshxh, while the outer class's getKclzt returns a
         * String, so the two accessors are not drop-in replacements for each other.
         */
        public int getKclzt() {
            return kclzt;
        }

        public void setKclzt(int kclzt) {
            this.kclzt = kclzt;
        }

    }
}
