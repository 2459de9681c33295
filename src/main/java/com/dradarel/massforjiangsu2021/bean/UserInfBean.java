package com.dradarel.massforjiangsu2021.bean;

/**
 * Reply of the user-info call. The submit calls (api_xfjSave, api_mydpj_save) are read with this
 * bean too, and only code and msg are used there.
 */
public class UserInfBean {

    /**
     * 0 means success. Reads 0 when absent.
     */
    private int code;
    private String msg;
    /**
     * Null until set. It is also stored as JSON under the "userInfo" preference.
     */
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
     * The signed-in user. Gson writes it to the "userInfo" preference and reads it back, so every
     * field is plain data. String getters give "" in place of null.
     */
    public static class DataBean {
        private String name;//姓名
        private String sfzh;//证件号码
        private String sjh;//手机号
        private String email;//邮箱
        private String prop3;//户籍
        private String prop4;//详细地址
        private String prop6;//证件类型
        private String prop15;//所在地全称
        private String prop16;//所在地代码
        /**
         * "0" marks an old account whose details must be completed before it can be used.
         */
        private String isNew;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getSfzh() {
            return sfzh == null ? "" : sfzh;
        }

        public String getSjh() {
            return sjh == null ? "" : sjh;
        }

        public String getEmail() {
            return email == null ? "" : email;
        }

        public String getProp3() {
            return prop3 == null ? "" : prop3;
        }

        public String getProp4() {
            return prop4 == null ? "" : prop4;
        }

        public String getProp6() {
            return prop6 == null ? "" : prop6;
        }

        public String getProp15() {
            return prop15 == null ? "" : prop15;
        }

        public String getProp16() {
            return prop16 == null ? "" : prop16;
        }

        public String getIsNew() {
            return isNew == null ? "" : isNew;
        }
    }
}
