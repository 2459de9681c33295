package com.dradarel.massforjiangsu2021.bean;

import java.util.List;

/**
 * Reply of the list of accounts that can be merged into the current one.
 */
public class OldAccountListResultBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String yhid;//用户id
        private String name;
        private String sfzh;
        private String sjh;
        /**
         * The row the user picked. transient, so it is neither read from nor written to JSON and
         * starts false.
         */
        public transient boolean selected;

        public String getYhid() {
            return yhid == null ? "" : yhid;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getSfzh() {
            return sfzh == null ? "" : sfzh;
        }

        public String getSjh() {
            return sjh == null ? "" : sjh;
        }
    }
}
