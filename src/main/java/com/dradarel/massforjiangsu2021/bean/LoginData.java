package com.dradarel.massforjiangsu2021.bean;

/**
 * Reply of the password and SMS logins. On success data is the token.
 */
public class LoginData {

    private int code;
    private String msg;
    private String data;//token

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
