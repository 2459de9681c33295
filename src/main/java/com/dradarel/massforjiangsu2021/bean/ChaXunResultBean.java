package com.dradarel.massforjiangsu2021.bean;

/**
 * Reply of the query by name and query code or number: the record found and the query code that
 * opens its detail without login.
 */
public class ChaXunResultBean {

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

    public static class DataBean {
        private String xfjbh;//信访件编号
        private String code;//查询码

        public String getXfjbh() {
            return xfjbh == null ? "" : xfjbh;
        }

        public String getCode() {
            return code == null ? "" : code;
        }
    }
}
