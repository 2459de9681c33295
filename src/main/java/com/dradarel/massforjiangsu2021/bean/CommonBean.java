package com.dradarel.massforjiangsu2021.bean;

/**
 * Reply whose data is not read field by field. data keeps whatever Gson made of it: a String, a
 * Double, a Map or a List.
 */
public class CommonBean {

    private int code;
    private String msg;
    /**
     * The account-completion call sends the new token here as a string, read with toString().
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Object getData() {
        return data;
    }
}
