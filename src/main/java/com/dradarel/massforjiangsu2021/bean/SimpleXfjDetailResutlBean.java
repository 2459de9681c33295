/*
 * Holds a nested result tree: a top-level code and msg wrap a DataBean, which carries one XfjBean,
 * one XfrBean and one MydpjStatusBean plus lists of BlfsBean, MydpjResultBean, LmrListBean and
 * XfrFjListBean entries. None of the types compute anything. Each stores values through paired
 * setters and hands them back through getters, so the tree is filled by whatever populates it and
 * read afterwards. The getters differ in how they treat null: most String getters in XfjBean and
 * two list getters in DataBean replace null with an empty value, while every other getter returns
 * the stored reference as is.
 */
package com.dradarel.massforjiangsu2021.bean;

import java.util.ArrayList;
import java.util.List;

public class SimpleXfjDetailResutlBean {

    /**
     * Primitive, so it reads 0 until set, and an unset code cannot be told apart from an explicit
     * 0.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null when unset; unlike the String getters in XfjBean, no empty-string default is
     * substituted here.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null when no DataBean was set, so callers must check it before reaching into the
     * nested beans and lists.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer SimpleXfjDetailResutlBean instance. Its
     * three single beans stay null until set, and its four lists split into two getters with an
     * empty-list fallback and two that return the raw field.
     */
    public static class DataBean {

        private XfjBean xfj;
        private XfrBean xfr;
        private MydpjStatusBean mydpjStatus;
        /**
         * blfsList and mydpjList are public as well as wrapped by getters: reading either field
         * directly can yield null, while getBlfsList() and getMydpjList() never do.
         */
        public List<BlfsBean> blfsList;
        public List<MydpjResultBean> mydpjList;
        private List<LmrListBean> lmrList;
        private List<XfrFjListBean> xfrFjList;

        /**
         * When the field is null, a fresh empty ArrayList is returned but not stored, so items
         * added to that result are lost and the next call returns another new empty list. To add
         * items to an unset bean, build a list and pass it to setMydpjList first. When the field
         * is set, the same list object is returned, so changes made through it show up in the
         * bean.
         */
        public List<MydpjResultBean> getMydpjList() {
            return mydpjList == null ? new ArrayList<>() : mydpjList;
        }

        public void setMydpjList(List<MydpjResultBean> mydpjList) {
            this.mydpjList = mydpjList;
        }

        /**
         * Same fallback as getMydpjList: for example, two calls on a bean whose blfsList was never
         * set return two distinct lists of size 0, neither kept in the field.
         */
        public List<BlfsBean> getBlfsList() {
            return blfsList == null ? new ArrayList<>() : blfsList;
        }

        public void setBlfsList(List<BlfsBean> blfsList) {
            this.blfsList = blfsList;
        }

        /**
         * Returns null when no XfjBean was set, so a chained call such as getXfj().getXfjbh()
         * needs a null check even though the inner getter never returns null.
         */
        public XfjBean getXfj() {
            return xfj;
        }

        public void setXfj(XfjBean xfj) {
            this.xfj = xfj;
        }

        public XfrBean getXfr() {
            return xfr;
        }

        public void setXfr(XfrBean xfr) {
            this.xfr = xfr;
        }

        /**
         * Returns null when no status object was set, so the flags of MydpjStatusBean cannot be
         * read without checking this result first.
         */
        public MydpjStatusBean getMydpjStatus() {
            return mydpjStatus;
        }

        public void setMydpjStatus(MydpjStatusBean mydpjStatus) {
            this.mydpjStatus = mydpjStatus;
        }

        /**
         * Unlike getBlfsList and getMydpjList, this returns null when never set, so loops over the
         * result need a null check.
         */
        public List<LmrListBean> getLmrList() {
            return lmrList;
        }

        public void setLmrList(List<LmrListBean> lmrList) {
            this.lmrList = lmrList;
        }

        /**
         * Also returns the raw field, null included; there is no empty-list fallback here.
         */
        public List<XfrFjListBean> getXfrFjList() {
            return xfrFjList;
        }

        public void setXfrFjList(List<XfrFjListBean> xfrFjList) {
            this.xfrFjList = xfrFjList;
        }



        /**
         * Mostly String fields whose getters turn null into an empty string, plus int fields that
         * default to 0 and one Object field returned as stored. Callers using the String getters
         * can call methods such as isEmpty() on the result without a null check, but cannot tell
         * an unset value from one set to "".
         */
        public static class XfjBean {

            private String xfjbh;
            private String nrfldm;
            private String nrflmc;
            private String xfjzt;
            private String xfjztmc;
            private String xfmddm;
            private String xfxs;
            private String repeatedId;
            /**
             * The int fields of this class (checkFlag, gkbz, nrmydbz, jyblbz, wszjhf and bjbz)
             * read 0 until set, with no separate marker for an unset value.
             */
            private int checkFlag;
            private String ip;
            private String pt;
            private String tsnr;
            private String xfrq;
            private String wtsddm;
            private String wtsdmc;
            private int gkbz;
            private String zysq;
            private String xfmdmc;
            private String djjgid;
            /**
             * Public, so a direct read returns null when unset while getBtWtsddm() returns an
             * empty string for the same state.
             */
            public String btWtsddm;
            private String xbjzsj;
            private String bfyrjb;
            private String bfyrzw;
            private String bfyrzzdm;
            private String bfyrzzmc;
            private String bfyrhdw;

            private String zyss;
            private String tszt;
            private String xfsxid;
            private int nrmydbz;
            /**
             * Declared as Object, so it accepts any value type, and getMydpjbjsj() returns it
             * unchanged, null included; callers must inspect or cast it themselves.
             */
            private Object mydpjbjsj;


            /**
             * Public field: direct access skips the null-to-empty conversion that getClyj()
             * applies.
             */
            public String clyj;// 处理意见

            private int jyblbz;

            public String getClyj() {
                // For example, with clyj never set this returns "" and getClyj().length() is 0
                // instead of throwing a NullPointerException.
                return clyj==null?"":clyj;
            }

            public void setClyj(String clyj) {
                this.clyj = clyj;
            }

            public String getBtWtsddm() {
                return btWtsddm==null?"":btWtsddm;
            }

            public void setBtWtsddm(String btWtsddm) {
                this.btWtsddm = btWtsddm;
            }

            /**
             * Public and primitive, so it reads 0 both directly and through getWszjhf() when never
             * set.
             */
            public int wszjhf;

            public int getWszjhf() {
                return wszjhf;
            }

            public void setWszjhf(int wszjhf) {
                this.wszjhf = wszjhf;
            }

            /**
             * Returns "" when unset. XfrBean, LmrListBean and XfrFjListBean also hold an xfjbh
             * field, but their getters return null in the same state, so comparisons across these
             * beans must allow for both.
             */
            public String getXfjbh() {
                return xfjbh==null?"":xfjbh;
            }

            public void setXfjbh(String xfjbh) {
                this.xfjbh = xfjbh;
            }



            public int getCheckFlag() {
                return checkFlag;
            }

            public void setCheckFlag(int checkFlag) {
                this.checkFlag = checkFlag;
            }

            public String getRepeatedId() {
                return repeatedId==null?"":repeatedId;
            }

            public void setRepeatedId(String repeatedId) {
                this.repeatedId = repeatedId;
            }

            public String getXfrq() {
                return xfrq==null?"":xfrq;
            }

            public void setXfrq(String xfrq) {
                this.xfrq = xfrq;
            }

            public String getXfxs() {
                return xfxs==null?"":xfxs;
            }

            public void setXfxs(String xfxs) {
                this.xfxs = xfxs;
            }

            public String getTsnr() {
                return tsnr==null?"":tsnr;
            }

            public void setTsnr(String tsnr) {
                this.tsnr = tsnr;
            }

            public String getXfjzt() {
                return xfjzt==null?"":xfjzt;
            }

            public void setXfjzt(String xfjzt) {
                this.xfjzt = xfjzt;
            }

            /**
             * wtsddm and btWtsddm are separate fields with separate setters, so setting one leaves
             * the other unchanged.
             */
            public String getWtsddm() {
                return wtsddm==null?"":wtsddm;
            }

            public void setWtsddm(String wtsddm) {
                this.wtsddm = wtsddm;
            }

            public String getNrfldm() {
                return nrfldm==null?"":nrfldm;
            }

            public void setNrfldm(String nrfldm) {
                this.nrfldm = nrfldm;
            }

            public String getNrflmc() {
                return nrflmc==null?"":nrflmc;
            }

            public void setNrflmc(String nrflmc) {
                this.nrflmc = nrflmc;
            }

            public String getXfmddm() {
                return xfmddm==null?"":xfmddm;
            }

            public void setXfmddm(String xfmddm) {
                this.xfmddm = xfmddm;
            }

            /**
             * Reads bjbz, which is declared further down together with bfyrjbmc and xfxsmc. A Java
             * field is visible to every method of its class regardless of declaration order, so
             * moving those declarations does not change behaviour.
             */
            public int getBjbz() {
                return bjbz;
            }

            public void setBjbz(int bjbz) {
                this.bjbz = bjbz;
            }

            public int getGkbz() {
                return gkbz;
            }

            public void setGkbz(int gkbz) {
                this.gkbz = gkbz;
            }

            public String getXbjzsj() {
                return xbjzsj==null?"":xbjzsj;
            }

            public void setXbjzsj(String xbjzsj) {
                this.xbjzsj = xbjzsj;
            }

            public String getBfyrjb() {
                return bfyrjb==null?"":bfyrjb;
            }

            public void setBfyrjb(String bfyrjb) {
                this.bfyrjb = bfyrjb;
            }

            public String getBfyrzw() {
                return bfyrzw==null?"":bfyrzw;
            }

            public void setBfyrzw(String bfyrzw) {
                this.bfyrzw = bfyrzw;
            }

            public String getBfyrzzdm() {
                return bfyrzzdm==null?"":bfyrzzdm;
            }

            public void setBfyrzzdm(String bfyrzzdm) {
                this.bfyrzzdm = bfyrzzdm;
            }

            public String getBfyrzzmc() {
                return bfyrzzmc==null?"":bfyrzzmc;
            }

            public void setBfyrzzmc(String bfyrzzmc) {
                this.bfyrzzmc = bfyrzzmc;
            }

            public String getBfyrhdw() {
                return bfyrhdw==null?"":bfyrhdw;
            }

            public void setBfyrhdw(String bfyrhdw) {
                this.bfyrhdw = bfyrhdw;
            }

            /**
             * Same null-to-empty rule as the other String getters here, applied to a field
             * declared below the methods.
             */
            public String getXfxsmc() {
                return xfxsmc==null?"":xfxsmc;
            }

            public void setXfxsmc(String xfxsmc) {
                this.xfxsmc = xfxsmc;
            }

            public String getDjjgid() {
                return djjgid==null?"":djjgid;
            }

            public void setDjjgid(String djjgid) {
                this.djjgid = djjgid;
            }

            public String getWtsdmc() {
                return wtsdmc==null?"":wtsdmc;
            }

            public void setWtsdmc(String wtsdmc) {
                this.wtsdmc = wtsdmc;
            }

            public String getXfmdmc() {
                return xfmdmc==null?"":xfmdmc;
            }

            public void setXfmdmc(String xfmdmc) {
                this.xfmdmc = xfmdmc;
            }

            public String getBfyrjbmc() {
                return bfyrjbmc==null?"":bfyrjbmc;
            }

            public void setBfyrjbmc(String bfyrjbmc) {
                this.bfyrjbmc = bfyrjbmc;
            }

            public String getXfsxid() {
                return xfsxid==null?"":xfsxid;
            }

            public void setXfsxid(String xfsxid) {
                this.xfsxid = xfsxid;
            }

            public int getNrmydbz() {
                return nrmydbz;
            }

            public void setNrmydbz(int nrmydbz) {
                this.nrmydbz = nrmydbz;
            }

            public String getTszt() {
                return tszt==null?"":tszt;
            }

            public void setTszt(String tszt) {
                this.tszt = tszt;
            }

            public String getPt() {
                return pt==null?"":pt;
            }

            public void setPt(String pt) {
                this.pt = pt;
            }

            /**
             * Unlike the String getters of this class, no default is substituted, so this can
             * return null.
             */
            public Object getMydpjbjsj() {
                return mydpjbjsj;
            }

            public void setMydpjbjsj(Object mydpjbjsj) {
                this.mydpjbjsj = mydpjbjsj;
            }

            public String getIp() {
                return ip==null?"":ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            /**
             * Declared after the methods that use them. None has an initialiser, so bfyrjbmc and
             * xfxsmc start as null and bjbz as 0, the same as if they sat at the top of the class.
             */
            private String bfyrjbmc;
            private String xfxsmc;
            private int bjbz;

            public String getZyss() {
                return zyss==null?"":zyss;
            }

            public void setZyss(String zyss) {
                this.zyss = zyss;
            }

            public String getZysq() {
                return zysq==null?"":zysq;
            }

            public void setZysq(String zysq) {
                this.zysq = zysq;
            }

            public int getJyblbz() {
                return jyblbz;
            }

            public void setJyblbz(int jyblbz) {
                this.jyblbz = jyblbz;
            }

            /**
             * Because of the null-to-empty rule, calling setXfjztmc(null) and calling
             * setXfjztmc("") read back identically through this getter.
             */
            public String getXfjztmc() {
                return xfjztmc==null?"":xfjztmc;
            }

            public void setXfjztmc(String xfjztmc) {
                this.xfjztmc = xfjztmc;
            }
        }

        /**
         * Plain holder with no null defaults: every getter returns the stored value, so String and
         * Object results may be null and int results default to 0. Its fields share names with
         * LmrListBean, but yhid is a String and zjlxmc an Object here, while LmrListBean has the
         * opposite types. Copying values from an LmrListBean into this class therefore needs a
         * cast for yhid, and copying the other way needs one for zjlxmc.
         */
        public static class XfrBean {

            private String xfrid;
            private String xfjbh;
            private String kclfs;
            private int kshxh;
            private String yhid;
            private int zjlx;
            /**
             * zjlxmc, gddh and queryCode are typed Object, so they hold whatever value was set,
             * without conversion.
             */
            private Object zjlxmc;
            private String zjhm;
            private String sjh;
            private String xxzz;
            private String xm;
            private String zz;
            private Object xb;
            private String zzdm;
            private Object gddh;
            private int xh;
            private Object queryCode;

            public String getXfjbh() {
                return xfjbh;
            }

            public void setXfjbh(String xfjbh) {
                this.xfjbh = xfjbh;
            }

            public String getXm() {
                return xm;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            public Object getXb() {
                return xb;
            }

            public void setXb(Object xb) {
                this.xb = xb;
            }

            public String getZz() {
                return zz;
            }

            public void setZz(String zz) {
                this.zz = zz;
            }

            public String getZzdm() {
                return zzdm;
            }

            public void setZzdm(String zzdm) {
                this.zzdm = zzdm;
            }

            public int getZjlx() {
                return zjlx;
            }

            public void setZjlx(int zjlx) {
                this.zjlx = zjlx;
            }

            public String getZjhm() {
                return zjhm;
            }

            public void setZjhm(String zjhm) {
                this.zjhm = zjhm;
            }

            public String getSjh() {
                return sjh;
            }

            public void setSjh(String sjh) {
                this.sjh = sjh;
            }

            public Object getGddh() {
                return gddh;
            }

            public void setGddh(Object gddh) {
                this.gddh = gddh;
            }

            public int getXh() {
                return xh;
            }

            public void setXh(int xh) {
                this.xh = xh;
            }

            public String getXfrid() {
                return xfrid;
            }

            public void setXfrid(String xfrid) {
                this.xfrid = xfrid;
            }

            public String getXxzz() {
                return xxzz;
            }

            public void setXxzz(String xxzz) {
                this.xxzz = xxzz;
            }

            public Object getZjlxmc() {
                return zjlxmc;
            }

            public void setZjlxmc(Object zjlxmc) {
                this.zjlxmc = zjlxmc;
            }

            public String getYhid() {
                return yhid;
            }

            public void setYhid(String yhid) {
                this.yhid = yhid;
            }

            public Object getQueryCode() {
                return queryCode;
            }

            public void setQueryCode(Object queryCode) {
                this.queryCode = queryCode;
            }

            /**
             * kclfs and kshxh also appear in LmrListBean and XfrFjListBean with the same types,
             * String and int, so they can be copied between the three classes without casts.
             */
            public String getKclfs() {
                return kclfs;
            }

            public void setKclfs(String kclfs) {
                this.kclfs = kclfs;
            }

            public int getKshxh() {
                return kshxh;
            }

            public void setKshxh(int kshxh) {
                this.kshxh = kshxh;
            }
        }

        public static class MydpjStatusBean {

            /**
             * Five boolean flags, all false until set.
             */
            private boolean cq;
            private boolean canPjxfbm;
            private boolean canPjzrdw;
            private boolean finish;
            private boolean nr;

            /**
             * Prints each flag by name in declaration order. For example, when only canPjxfbm was
             * set to true, the result is MydpjStatusBean{cq=false, canPjxfbm=true,
             * canPjzrdw=false, finish=false, nr=false}.
             */
            @Override
            public String toString() {
                return "MydpjStatusBean{" +
                        "cq=" + cq +
                        ", canPjxfbm=" + canPjxfbm +
                        ", canPjzrdw=" + canPjzrdw +
                        ", finish=" + finish +
                        ", nr=" + nr +
                        '}';
            }

            /**
             * The boolean getters use the is prefix rather than get, following the JavaBean
             * convention for primitive booleans.
             */
            public boolean isCq() {
                return cq;
            }

            public void setCq(boolean cq) {
                this.cq = cq;
            }

            public boolean isCanPjxfbm() {
                return canPjxfbm;
            }

            public void setCanPjxfbm(boolean canPjxfbm) {
                this.canPjxfbm = canPjxfbm;
            }

            public boolean isCanPjzrdw() {
                return canPjzrdw;
            }

            public void setCanPjzrdw(boolean canPjzrdw) {
                this.canPjzrdw = canPjzrdw;
            }

            public boolean isFinish() {
                return finish;
            }

            public void setFinish(boolean finish) {
                this.finish = finish;
            }

            public boolean isNr() {
                return nr;
            }

            public void setNr(boolean nr) {
                this.nr = nr;
            }
        }

        /**
         * Elements of DataBean's lmrList, whose getter can return null. The fields and raw getters
         * match XfrBean, apart from the swapped types of yhid and zjlxmc.
         */
        public static class LmrListBean {

            private String xfrid;
            private String xfjbh;
            private String kclfs;
            private int kshxh;
            /**
             * Object here, whereas XfrBean types yhid as String.
             */
            private Object yhid;
            private int zjlx;
            /**
             * String here, whereas XfrBean types zjlxmc as Object.
             */
            private String zjlxmc;
            private String zjhm;
            private String sjh;
            private String xxzz;
            private String xm;
            private String zz;
            private Object xb;
            private String zzdm;
            private Object gddh;
            private int xh;
            private Object queryCode;

            public String getXfjbh() {
                return xfjbh;
            }

            public void setXfjbh(String xfjbh) {
                this.xfjbh = xfjbh;
            }

            public String getXm() {
                return xm;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            public Object getXb() {
                return xb;
            }

            public void setXb(Object xb) {
                this.xb = xb;
            }

            public String getZz() {
                return zz;
            }

            public void setZz(String zz) {
                this.zz = zz;
            }

            public String getZzdm() {
                return zzdm;
            }

            public void setZzdm(String zzdm) {
                this.zzdm = zzdm;
            }

            public int getZjlx() {
                return zjlx;
            }

            public void setZjlx(int zjlx) {
                this.zjlx = zjlx;
            }

            public String getZjhm() {
                return zjhm;
            }

            public void setZjhm(String zjhm) {
                this.zjhm = zjhm;
            }

            public String getSjh() {
                return sjh;
            }

            public void setSjh(String sjh) {
                this.sjh = sjh;
            }

            public Object getGddh() {
                return gddh;
            }

            public void setGddh(Object gddh) {
                this.gddh = gddh;
            }

            public int getXh() {
                return xh;
            }

            public void setXh(int xh) {
                this.xh = xh;
            }

            public String getXfrid() {
                return xfrid;
            }

            public void setXfrid(String xfrid) {
                this.xfrid = xfrid;
            }

            public String getXxzz() {
                return xxzz;
            }

            public void setXxzz(String xxzz) {
                this.xxzz = xxzz;
            }

            /**
             * Returns a String here, unlike XfrBean.getZjlxmc(), which returns an Object.
             */
            public String getZjlxmc() {
                return zjlxmc;
            }

            public void setZjlxmc(String zjlxmc) {
                this.zjlxmc = zjlxmc;
            }

            public Object getYhid() {
                return yhid;
            }

            public void setYhid(Object yhid) {
                this.yhid = yhid;
            }

            public Object getQueryCode() {
                return queryCode;
            }

            public void setQueryCode(Object queryCode) {
                this.queryCode = queryCode;
            }

            public String getKclfs() {
                return kclfs;
            }

            public void setKclfs(String kclfs) {
                this.kclfs = kclfs;
            }

            public int getKshxh() {
                return kshxh;
            }

            public void setKshxh(int kshxh) {
                this.kshxh = kshxh;
            }
        }

        /**
         * Elements of DataBean's xfrFjList. The getters return stored values untouched, so the
         * String and Object fields may be null, and the three int fields zfbz, kshxh and kclzt
         * read 0 until set.
         */
        public static class XfrFjListBean {

            private String fjid;
            private String ssid;
            /**
             * ssjlid, sjly, lsjbz, gxsj and bljgdm are typed Object and come back exactly as set,
             * so code reading them must check the runtime type before casting.
             */
            private Object ssjlid;
            private String fjmc;
            private String fjlj;
            private Object sjly;
            private String fjlybz;
            private String wjm;
            private Object lsjbz;
            private int zfbz;
            private String cjr;
            private String cjrid;
            /**
             * cjsj is a String while gxsj is an Object, so the two cannot be handled by the same
             * code without a type check.
             */
            private String cjsj;
            private Object gxsj;
            private String xfjbh;
            private String fjlxmc;
            private String bdfjlj;
            private Object bljgdm;
            private String kczsj;
            private String kclfs;
            private int kshxh;
            private String jjhzt;
            private int kclzt;

            public String getFjlybz() {
                return fjlybz;
            }

            public void setFjlybz(String fjlybz) {
                this.fjlybz = fjlybz;
            }

            public String getWjm() {
                return wjm;
            }

            public void setWjm(String wjm) {
                this.wjm = wjm;
            }

            public String getFjmc() {
                return fjmc;
            }

            public void setFjmc(String fjmc) {
                this.fjmc = fjmc;
            }

            public String getFjlj() {
                return fjlj;
            }

            public void setFjlj(String fjlj) {
                this.fjlj = fjlj;
            }

            public Object getSsjlid() {
                return ssjlid;
            }

            public void setSsjlid(Object ssjlid) {
                this.ssjlid = ssjlid;
            }

            public String getSsid() {
                return ssid;
            }

            public void setSsid(String ssid) {
                this.ssid = ssid;
            }

            public String getFjid() {
                return fjid;
            }

            public void setFjid(String fjid) {
                this.fjid = fjid;
            }

            public int getZfbz() {
                return zfbz;
            }

            public void setZfbz(int zfbz) {
                this.zfbz = zfbz;
            }

            public String getCjr() {
                return cjr;
            }

            public void setCjr(String cjr) {
                this.cjr = cjr;
            }

            public String getCjrid() {
                return cjrid;
            }

            public void setCjrid(String cjrid) {
                this.cjrid = cjrid;
            }

            public String getCjsj() {
                return cjsj;
            }

            public void setCjsj(String cjsj) {
                this.cjsj = cjsj;
            }

            public Object getGxsj() {
                return gxsj;
            }

            public void setGxsj(Object gxsj) {
                this.gxsj = gxsj;
            }

            /**
             * Returns null when unset, unlike XfjBean.getXfjbh(), which returns "" in that case.
             */
            public String getXfjbh() {
                return xfjbh;
            }

            public void setXfjbh(String xfjbh) {
                this.xfjbh = xfjbh;
            }

            public String getFjlxmc() {
                return fjlxmc;
            }

            public void setFjlxmc(String fjlxmc) {
                this.fjlxmc = fjlxmc;
            }

            public Object getSjly() {
                return sjly;
            }

            public void setSjly(Object sjly) {
                this.sjly = sjly;
            }

            public String getBdfjlj() {
                return bdfjlj;
            }

            public void setBdfjlj(String bdfjlj) {
                this.bdfjlj = bdfjlj;
            }

            public Object getLsjbz() {
                return lsjbz;
            }

            public void setLsjbz(Object lsjbz) {
                this.lsjbz = lsjbz;
            }

            public Object getBljgdm() {
                return bljgdm;
            }

            public void setBljgdm(Object bljgdm) {
                this.bljgdm = bljgdm;
            }

            public String getKczsj() {
                return kczsj;
            }

            public void setKczsj(String kczsj) {
                this.kczsj = kczsj;
            }

            public String getKclfs() {
                return kclfs;
            }

            public void setKclfs(String kclfs) {
                this.kclfs = kclfs;
            }

            public int getKshxh() {
                return kshxh;
            }

            public void setKshxh(int kshxh) {
                this.kshxh = kshxh;
            }

            public String getJjhzt() {
                return jjhzt;
            }

            public void setJjhzt(String jjhzt) {
                this.jjhzt = jjhzt;
            }

            /**
             * Returns 0 when never set, which reads the same as an explicit 0.
             */
            public int getKclzt() {
                return kclzt;
            }

            public void setKclzt(int kclzt) {
                this.kclzt = kclzt;
            }
        }
    }
}
