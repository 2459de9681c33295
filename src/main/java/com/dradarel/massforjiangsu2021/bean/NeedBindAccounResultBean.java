package com.dradarel.massforjiangsu2021.bean;

/**
 * Reply of the merge check after an old account is completed: data 0 means nothing to merge, any
 * other number means there are accounts to merge.
 */
public class NeedBindAccounResultBean {

    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
