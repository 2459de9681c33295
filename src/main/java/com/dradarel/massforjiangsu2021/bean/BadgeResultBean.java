/*
 * Holds a response envelope with an integer code, a message and a single DataBean, again as plain
 * fields with getters and setters and no checks. All DataBean fields except ext1 and ext2 are
 * typed Object, so callers get whatever value was stored and must test or cast it before use.
 */
package com.dradarel.massforjiangsu2021.bean;

public class BadgeResultBean {

    private int code;
    private String msg;
    /**
     * A single object, not a list as in AddressResultBean. It is null until set, so
     * getData().getX() needs a null check first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested type, so instances need no outer BadgeResultBean.
     */
    public static class DataBean {

        /**
         * Object typing means a getter can return a value of any class put in by its setter, so
         * comparisons and casts must handle each form that can be stored.
         */
        private Object id;
        private Object xfjbh;
        private Object yhid;
        private Object xfrName;
        private Object xfrZjhm;
        private Object xfrq;
        private Object cjsj;
        private Object queryCode;
        private Object xfxsdm;
        private Object bjbz;
        private Object xfzt;
        private Object xfjzt;
        private Object xfmddm;
        private Object xfjztmc;
        private Object qxjgid;
        private Object qxjgmc;
        private Object bljg;
        private Object mydpjbjsj;
        private Object nrmydbz;
        private Object xfbmpjbz;
        private Object zrdwpjbz;
        /**
         * ext1 and ext2 are the only String-typed fields, so they can be read without a cast.
         */
        private String ext1;
        private String ext2;

        /**
         * Getters return the stored reference as is, so a mutable object obtained here is shared
         * with the bean.
         */
        public Object getId() {
            return id;
        }

        /**
         * Setters accept any Object, including null, with no type check. A reader's later cast can
         * therefore throw ClassCastException if a value of another type was stored.
         */
        public void setId(Object id) {
            this.id = id;
        }

        public Object getXfjbh() {
            return xfjbh;
        }

        public void setXfjbh(Object xfjbh) {
            this.xfjbh = xfjbh;
        }

        public Object getYhid() {
            return yhid;
        }

        public void setYhid(Object yhid) {
            this.yhid = yhid;
        }

        public Object getXfrName() {
            return xfrName;
        }

        public void setXfrName(Object xfrName) {
            this.xfrName = xfrName;
        }

        public Object getXfrZjhm() {
            return xfrZjhm;
        }

        public void setXfrZjhm(Object xfrZjhm) {
            this.xfrZjhm = xfrZjhm;
        }

        public Object getXfrq() {
            return xfrq;
        }

        public void setXfrq(Object xfrq) {
            this.xfrq = xfrq;
        }

        public Object getCjsj() {
            return cjsj;
        }

        public void setCjsj(Object cjsj) {
            this.cjsj = cjsj;
        }

        public Object getQueryCode() {
            return queryCode;
        }

        public void setQueryCode(Object queryCode) {
            this.queryCode = queryCode;
        }

        public Object getXfxsdm() {
            return xfxsdm;
        }

        public void setXfxsdm(Object xfxsdm) {
            this.xfxsdm = xfxsdm;
        }

        public Object getBjbz() {
            return bjbz;
        }

        public void setBjbz(Object bjbz) {
            this.bjbz = bjbz;
        }

        public Object getXfzt() {
            return xfzt;
        }

        public void setXfzt(Object xfzt) {
            this.xfzt = xfzt;
        }

        public Object getXfjzt() {
            return xfjzt;
        }

        public void setXfjzt(Object xfjzt) {
            this.xfjzt = xfjzt;
        }

        public Object getXfmddm() {
            return xfmddm;
        }

        public void setXfmddm(Object xfmddm) {
            this.xfmddm = xfmddm;
        }

        /**
         * XfjRecordAdapter switches on XfjRecordBean.DataBean's getXfjztmc, so that getter returns
         * a String. This one returns Object and cannot be used in a String switch without a cast.
         */
        public Object getXfjztmc() {
            return xfjztmc;
        }

        public void setXfjztmc(Object xfjztmc) {
            this.xfjztmc = xfjztmc;
        }

        public Object getQxjgid() {
            return qxjgid;
        }

        public void setQxjgid(Object qxjgid) {
            this.qxjgid = qxjgid;
        }

        public Object getQxjgmc() {
            return qxjgmc;
        }

        public void setQxjgmc(Object qxjgmc) {
            this.qxjgmc = qxjgmc;
        }

        public Object getBljg() {
            return bljg;
        }

        public void setBljg(Object bljg) {
            this.bljg = bljg;
        }

        public Object getMydpjbjsj() {
            return mydpjbjsj;
        }

        public void setMydpjbjsj(Object mydpjbjsj) {
            this.mydpjbjsj = mydpjbjsj;
        }

        public Object getNrmydbz() {
            return nrmydbz;
        }

        public void setNrmydbz(Object nrmydbz) {
            this.nrmydbz = nrmydbz;
        }

        /**
         * Like the other Object getters, these two flag fields need an instanceof check or a cast
         * before being compared with a String or number.
         */
        public Object getXfbmpjbz() {
            return xfbmpjbz;
        }

        public void setXfbmpjbz(Object xfbmpjbz) {
            this.xfbmpjbz = xfbmpjbz;
        }

        public Object getZrdwpjbz() {
            return zrdwpjbz;
        }

        public void setZrdwpjbz(Object zrdwpjbz) {
            this.zrdwpjbz = zrdwpjbz;
        }

        /**
         * Returns a String directly, so callers can call equals or length on it without casting,
         * after a null check.
         */
        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public String getExt2() {
            return ext2;
        }

        public void setExt2(String ext2) {
            this.ext2 = ext2;
        }
    }
}
