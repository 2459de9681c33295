/*
 * Builds each server endpoint as one constant string, the base address from base() joined to a
 * fixed path, so callers such as NetWorkUtil.GET pass the full URL straight from here. The base is
 * worked out once, when the class initialises, so changing "office.url" after that moves no
 * endpoint. APP_ID and APP_KEY are the only constants that do not hang off URL.
 */
package com.dradarel.massforjiangsu2021.util;

import com.dradarel.massforjiangsu2021.BuildConfig;

/**
 * Server addresses. Every call lives under URL, which is BuildConfig.URL on a device. The JVM
 * property "office.url" (for example http://127.0.0.1:8899/wstsqts_hlw6/) replaces it, so a run on
 * this machine talks to the stand-in server. Read once, when this class is first used.
 */
public class ApiMethodUtil {

    /**
     * Declared above every endpoint because their initialisers read it. Java rejects a reference
     * by simple name to a static field declared further down, so moving this below them would stop
     * the class from compiling.
     */
    public static final String URL = base();

    private static String base() {
        // System.getProperty returns BuildConfig.URL when "office.url" is not set, so a build only
        // takes the property when it is given.
        String url = System.getProperty("office.url", BuildConfig.URL);
        return url.endsWith("/") ? url : url + "/";
    }

    // 移动一键登录
    public static final String APP_ID = "YOUR_CMCC_APPID";
    /**
     * Not built from URL, so pointing "office.url" at another server leaves these two values
     * unchanged.
     */
    public static final String APP_KEY = "YOUR_CMCC_APPKEY";

    // 图片验证码
    public static final String api_tupian_yanzhengma = URL + "captcha/image";

    // 短信验证码
    public static final String api_duanxin_login = URL + "sms/login";
    public static final String api_duanxin_reg = URL + "sms/reg";
    public static final String api_duanxin_wanshan = URL + "sms/perfect";
    public static final String api_duanxin_userCenter_BindSJh = URL + "sms/bindSjh";
    public static final String api_duanxin_userCenter_ChangePwd = URL + "sms/changePwd";
    public static final String api_duanxin_zhuxiao = URL + "sms/cancel";
    public static final String api_sms_forgetPwd = URL + "sms/forgetPwd";

    // 登录、注册
    public static final String api_login = URL + "user/login";
    public static final String api_login_sjhNote = URL + "user/loginBySms";
    public static final String api_loginByToken = URL + "user/loginByToken";
    public static final String api_quickLogin_peferct = URL + "user/quickLoginPerfect";
    public static final String api_reg = URL + "user/reg";
    public static final String api_forgetPwd = URL + "user/forgetPwd";

    // 个人中心
    public static final String api_userInfo = URL + "user/info";
    public static final String api_userInfo_Change = URL + "user/change";
    public static final String api_userInfo_ChangePwdByOld = URL + "user/changePwdByOld";
    public static final String api_userInfo_ChangePwdBySMS = URL + "user/changePwdBySms";
    public static final String api_userInfo_ChangeSjh = URL + "user/changeSjh";
    public static final String api_zhuxiao = URL + "user/cancel";

    // 老账号完善、合并
    public static final String api_oldAccount_perfect = URL + "oldAccount/perfect";
    public static final String api_oldAccount_jiaoyan = URL + "oldAccount/check";
    public static final String api_oldAccountList = URL + "oldAccount/list";
    public static final String api_oldAccount_hebing = URL + "oldAccount/merge";
    public static final String api_oldAccount_hebing_tip = URL + "oldAccount/mergeTip";

    // 证件类型、问题属地
    public static final String api_zjlx = URL + "dict/zjlx";
    public static final String api_addressShengList = URL + "address/shengList";
    public static final String api_addressListbyParentId = URL + "address/listByParentId";
    public static final String api_address_compare = URL + "address/compare";

    // 信访件
    public static final String api_xfjCheckEveryDayOnlyOne = URL + "xfj/checkEveryDay";
    /**
     * The reply is read with UserInfBean, and only its code and msg are used.
     */
    public static final String api_xfjSave = URL + "xfj/save";
    /**
     * XfjShowHistory asks this for one record (pageSize "1") just to learn whether any exist. The
     * record lists read their pages from it as XfjRecordBean.
     */
    public static final String api_xfjList = URL + "xfj/list";
    public static final String api_xfjDetail = URL + "xfj/detail";
    public static final String api_xfjDetailCode = URL + "xfj/detailByCode";
    public static final String api_ChaXunXfj = URL + "xfj/query";
    public static final String api_badge = URL + "xfj/badge";

    // 满意度评价
    public static final String api_mydpj_save = URL + "mydpj/save";
    public static final String api_mydpj_saveByCode = URL + "mydpj/saveByCode";

    // 附件（下载地址后面由调用方拼 ?token=…）
    public static final String api_UploadFile = URL + "file/upload";
    public static final String api_download = URL + "file/download";
    public static final String api_downloadWithCode = URL + "file/downloadByCode";
}
