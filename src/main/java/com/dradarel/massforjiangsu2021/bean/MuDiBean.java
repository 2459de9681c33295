package com.dradarel.massforjiangsu2021.bean;

/**
 * One purpose (目的) in the list before the complaint form: its title and icon resource.
 */
public class MuDiBean {

    public String title;
    /**
     * A drawable resource id.
     */
    public int icon;
    /**
     * Set by the list but not read.
     */
    public boolean flag;

    public MuDiBean(String title, int icon, boolean flag) {
        this.title = title;
        this.icon = icon;
        this.flag = flag;
    }
}
