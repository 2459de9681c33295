package com.dradarel.massforjiangsu2021.bean;

/**
 * One tile of a home menu: its title and icon resource.
 */
public class MainBean {

    public String title;
    /**
     * A drawable resource id.
     */
    public int icon;
    /**
     * Set per tile by the menus but not read by any of them.
     */
    public boolean flag;

    public MainBean(String title, int icon, boolean flag) {
        this.title = title;
        this.icon = icon;
        this.flag = flag;
    }
}
