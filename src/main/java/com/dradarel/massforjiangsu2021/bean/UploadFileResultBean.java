package com.dradarel.massforjiangsu2021.bean;

/**
 * Reply of the attachment upload. Its DataBean is the app's attachment type.
 */
public class UploadFileResultBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One attachment. It is also made by a Gson round trip from the detail's xfrFjList items
     * (SimpleXfjDetailResutlBean.DataBean.XfrFjListBean) and from the handling steps' fjList items
     * (BlfsBean.FjListBean), and the whole list is sent back as fileList when a record is
     * submitted. So it has the same field names as those, and keeps all of them even where the
     * app reads only fjid, wjm and xfjbh. The fields that are Object in XfrFjListBean are Object
     * here too, so whatever that bean held survives the trip.
     */
    public static class DataBean {
        private String fjid;//附件id
        private String wjm;//文件名
        private String xfjbh;//信访件编号
        private String ssid;
        private Object ssjlid;
        private String fjmc;//附件名称
        private String fjlj;//附件路径
        private String fjlybz;
        private String fjlxmc;//附件类型名称
        private Object sjly;//数据来源
        private String bdfjlj;
        private Object lsjbz;
        private int zfbz;
        private String cjr;
        private String cjrid;
        private String cjsj;//创建时间
        private Object gxsj;//更新时间
        private Object bljgdm;
        private String kczsj;
        private int kshxh;
        private String kclfs;
        private String jjhzt;
        private int kclzt;

        public String getFjid() {
            return fjid == null ? "" : fjid;
        }

        public String getWjm() {
            return wjm == null ? "" : wjm;
        }

        /**
         * "" for an attachment not yet tied to a record (a fresh upload).
         */
        public String getXfjbh() {
            return xfjbh == null ? "" : xfjbh;
        }
    }
}
