/*
 * Holds a title, an int icon, a needLogin flag and a badgeNum text; the constructor sets all but
 * badgeNum, which starts as "".
 */
package com.dradarel.massforjiangsu2021.bean;

public class MeBean {
    public Boolean getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(Boolean needLogin) {
        this.needLogin = needLogin;
    }

    /**
     * The false initializer runs before the constructor body, which then overwrites it. Passing
     * null therefore leaves needLogin null, and unboxing getNeedLogin() to boolean would throw
     * NullPointerException.
     */
    public Boolean needLogin=false;
    public String badgeNum="";

    public String getBadgeNum() {
        return badgeNum == null ? "" : badgeNum;
    }

    public void setBadgeNum(String badgeNum) {
        this.badgeNum = badgeNum;
    }

    public String title;

    public MeBean(String title, int icon,Boolean needLogin) {
        this.title = title;
        this.icon = icon;
        this.needLogin = needLogin;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int icon;
}
