/*
 * Pairs an fjid and a picFilePath with an isAdd flag that defaults to false; getFjid returns ""
 * for null, but getPicFilePath may return null.
 */
package com.dradarel.massforjiangsu2021.bean;

public class ImageEntity {
    public String getFjid() {
        return fjid == null ? "" : fjid;
    }

    public void setFjid(String fjid) {
        this.fjid = fjid;
    }

    public String fjid;
    private  boolean isAdd;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }

    public String getPicFilePath() {
        return picFilePath;
    }

    private String picFilePath;
}
