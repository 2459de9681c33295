package com.dradarel.massforjiangsu2021.util;

/**
 * Fixed values shared by the forms: picker items, notice texts and the values that mark a record
 * as sent from this app.
 */
public class StaticData {

    // 短信验证码倒计时（秒）
    public static final int countDown = 60;

    // 是/否选项，选中的文字会和"是"比较
    public static final String[] yesOrNoData = new String[]{"是", "否"};

    /**
     * Satisfaction levels, in the order of their codes "0", "1" and "3". XfjPingJiaFragment
     * matches these exact texts when it reads the choice back.
     */
    public static final String[] mydpjLevels = new String[]{"满意", "基本满意", "不满意"};

    // 投诉选择"允许公开"后的提示
    public static final String tipTouSu_gk = "选择“是”表示同意将您的投诉事项及办理结果在网上公开。";

    // 选择"网上直接回复"后的提示（投诉和建议共用）
    public static final String tipTouSu_jybl = "选择“是”表示同意办理单位通过网上直接答复您。";

    // 建议选择"允许公开"后的提示
    public static final String tipJianYi_gk = "选择“是”表示同意将您的建议及办理情况在网上公开。";

    // 提交平台
    public static final String pt = "android";

    /**
     * 信访形式. The detail screen keeps the complaint and suggestion labels only for "03" and
     * "06" and shows letter labels for any other code; it tells a suggestion apart by its name
     * "网上建议".
     */
    public static final String xfxs_tousu = "03";
    public static final String xfxsmc_tousu = "网上投诉";
    public static final String xfxs_jianyi = "06";
    public static final String xfxsmc_jianyi = "网上建议";
}
