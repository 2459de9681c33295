/*
 * Holds a name, a path and a compressPath, plus an fjid that is set separately after construction;
 * every getter returns "" in place of null.
 */
package com.dradarel.massforjiangsu2021.bean;

public class FilePathBean {
    public String fjid;
    public String name;
    public String path;
    public String compressPath;

    public String getFjid() {
        return fjid == null ? "" : fjid;
    }

    public void setFjid(String fjid) {
        this.fjid = fjid;
    }



    /**
     * This is the only constructor, so fjid always starts null and reads as "" until setFjid is
     * called; the fields are public and can be read directly, which skips the null masking.
     */
    public FilePathBean(String name, String path, String compressPath) {
        this.name = name;
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath==null?"":compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path==null?"":path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
