/*
 * Holds one record of twenty values in private fields, each with a getter and a setter, and has no
 * logic beyond null handling. Every String getter returns an empty string when its field is null,
 * so readers of text never receive null. The six int fields read 0 until they are set. Setters
 * store values unchanged, so nothing is validated or converted here.
 */
package com.dradarel.massforjiangsu2021.bean;

/**
 * Mutable, with only the default constructor, so every field starts as null or 0 and can be filled
 * by the setters in any order.
 */
public class MydpjResultBean {
    private String xfjbh;//信访件编号
    /**
     * As a primitive int this field cannot be absent: an unset value and an explicit 0 both read
     * back as 0.
     */
    private int pjzt; //评价状态
    private int mydlx;//满意度类型
    private int xjxx;//星级信息
    private String pjsj;//评价时间
    private int pjmyz;//评价满意值
    private String pjnr;//评价内容
    private String bmyyy;//不满意原因
    private String pjfs;//评价方式
    private String id;
    private String bmyyydm;//不满意原因代码
    private String lsjbz;
    private String zfbz;
    private String sfcykh;
    private String ip;
    private int kshxh;
    private String kclfs;
    private String kczsj;
    private String jjhzt;
    private int kclzt;

    public String getXfjbh() {
        // Null maps to an empty string, so an unset value and one set to "" look the same through
        // this getter; only code inside the class can tell them apart by reading the field.
        return xfjbh==null?"":xfjbh;
    }

    public void setXfjbh(String xfjbh) {
        // Null is accepted and stored as is; it becomes "" only when read back through the getter.
        this.xfjbh = xfjbh;
    }

    public int getPjzt() {
        return pjzt;
    }

    public void setPjzt(int pjzt) {
        this.pjzt = pjzt;
    }

    public int getMydlx() {
        return mydlx;
    }

    public void setMydlx(int mydlx) {
        this.mydlx = mydlx;
    }

    public int getXjxx() {
        return xjxx;
    }

    public void setXjxx(int xjxx) {
        this.xjxx = xjxx;
    }

    public String getPjsj() {
        return pjsj==null?"":pjsj;
    }

    public void setPjsj(String pjsj) {
        this.pjsj = pjsj;
    }

    public int getPjmyz() {
        return pjmyz;
    }

    public void setPjmyz(int pjmyz) {
        this.pjmyz = pjmyz;
    }

    public String getPjnr() {
        return pjnr==null?"":pjnr;
    }

    public void setPjnr(String pjnr) {
        this.pjnr = pjnr;
    }

    public String getBmyyy() {
        return bmyyy==null?"":bmyyy;
    }

    public void setBmyyy(String bmyyy) {
        this.bmyyy = bmyyy;
    }

    public String getPjfs() {
        return pjfs==null?"":pjfs;
    }

    public void setPjfs(String pjfs) {
        this.pjfs = pjfs;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBmyyydm() {
        return bmyyydm==null?"":bmyyydm;
    }

    public void setBmyyydm(String bmyyydm) {
        this.bmyyydm = bmyyydm;
    }

    public String getLsjbz() {
        return lsjbz==null?"":lsjbz;
    }

    public void setLsjbz(String lsjbz) {
        this.lsjbz = lsjbz;
    }

    public String getZfbz() {
        return zfbz==null?"":zfbz;
    }

    public void setZfbz(String zfbz) {
        this.zfbz = zfbz;
    }

    public String getSfcykh() {
        return sfcykh==null?"":sfcykh;
    }

    public void setSfcykh(String sfcykh) {
        this.sfcykh = sfcykh;
    }

    public String getIp() {
        return ip==null?"":ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Int getters return the raw value with no mapping, since the primitive already defaults to 0.
     */
    public int getKshxh() {
        return kshxh;
    }

    public void setKshxh(int kshxh) {
        this.kshxh = kshxh;
    }

    public String getKclfs() {
        return kclfs==null?"":kclfs;
    }

    public void setKclfs(String kclfs) {
        this.kclfs = kclfs;
    }

    public String getKczsj() {
        return kczsj==null?"":kczsj;
    }

    public void setKczsj(String kczsj) {
        this.kczsj = kczsj;
    }

    public String getJjhzt() {
        return jjhzt==null?"":jjhzt;
    }

    public void setJjhzt(String jjhzt) {
        this.jjhzt = jjhzt;
    }

    public int getKclzt() {
        return kclzt;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced.
     */
    public void setKclzt(int kclzt) {
        this.kclzt = kclzt;
    }
}
