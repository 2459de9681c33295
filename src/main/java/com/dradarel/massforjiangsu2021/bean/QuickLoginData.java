package com.dradarel.massforjiangsu2021.bean;

/**
 * Reply of the one-tap login token exchange. data is public and is read both directly and through
 * getData().
 */
public class QuickLoginData {

    private int code;
    private String msg;
    public DataBean data;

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
     * Fields are public and read directly. They start as "" so a reply that leaves one out still
     * reads as empty; an explicit null from the server still gives null.
     */
    public static class DataBean {
        /**
         * The app's token; "" when the number has no account yet.
         */
        public String token = "";
        /**
         * The phone number the carrier confirmed.
         */
        public String sjh = "";
    }
}
