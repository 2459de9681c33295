package com.dradarel.massforjiangsu2021.bean;

/**
 * Reply carrying a notice text in data.
 */
public class TipBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data == null ? "" : data;
    }
}
