package com.dradarel.massforjiangsu2021.bean;

/**
 * Reply of the SMS code calls. On success data is the text shown to the user.
 */
public class DuanXinResultBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getData() {
        return data == null ? "" : data;
    }
}
