package com.dradarel.massforjiangsu2021.bean;

/**
 * One reason for dissatisfaction (不满意原因) in the evaluation form. The form flips selected on
 * tap and sets ignore when the reasons may only be looked at.
 */
public class BmyyyBean {

    public String title;
    /**
     * Not read by the form.
     */
    public int icon;
    public boolean selected;
    /**
     * True when taps must not change selected.
     */
    public boolean ignore = false;

    public BmyyyBean(String title, int icon, boolean selected) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
