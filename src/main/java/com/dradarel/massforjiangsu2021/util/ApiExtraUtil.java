package com.dradarel.massforjiangsu2021.util;

import android.app.Activity;

import com.dradarel.massforjiangsu2021.bean.CommonBean;
import com.dradarel.massforjiangsu2021.bean.XfjRecordBean;
import com.dradarel.massforjiangsu2021.interfaces.Action;
import com.dradarel.massforjiangsu2021.interfaces.UIShowAction;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import tech.gujin.toast.ToastUtil;

/**
 * Checks made before a complaint or suggestion form opens.
 */
public class ApiExtraUtil {

    /**
     * 每人每天只能提交一件投诉（contentType "0"）和一件建议（"1"）。
     * Calls next.go("") only when the server still allows one today; otherwise toasts its message.
     */
    public static void XfjCheckEveryDayOnlyOne(Activity activity, String contentType, Action next) {
        Map<String, String> map = new HashMap<>();
        map.put("contentType", contentType);
        NetWorkUtil.GET(activity, true, "检测中", ApiMethodUtil.api_xfjCheckEveryDayOnlyOne, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    CommonBean bean = new Gson().fromJson(response, CommonBean.class);
                    if (bean.getCode() == 0) {
                        next.go("");
                    } else {
                        ToastUtil.show(bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.show("数据解析异常");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show("检测提交次数失败");
            }
        });
    }

    /**
     * 历史记录提醒: asks for the user's earlier records of this kind (api_xfjList, listType "1").
     * contentType "0" complaints, "2" suggestions (sent as "1", as HistoryXfjListPopupView does).
     * marker is the callers' own and is not sent. ui.show() when there are records, ui.noshow() when
     * none, ui.noAction() when the request fails.
     */
    public static void XfjShowHistory(Activity activity, String marker, String contentType, UIShowAction ui) {
        Map<String, String> map = new HashMap<>();
        map.put("contentType", contentType.replace("2", "1"));
        map.put("listType", "1");
        map.put("pageNum", "1");
        map.put("pageSize", "1");
        NetWorkUtil.GET(activity, true, "获取数据", ApiMethodUtil.api_xfjList, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                XfjRecordBean bean;
                try {
                    bean = new Gson().fromJson(response, XfjRecordBean.class);
                } catch (Exception e) {
                    ui.noAction();
                    return;
                }
                if (bean.getCode() != 0) {
                    ToastUtil.show("获取历史记录失败");
                    ui.noAction();
                } else if (bean.getTotal() > 0 || (bean.getData() != null && bean.getData().size() > 0)) {
                    ui.show();
                } else {
                    ui.noshow();
                }
            }

            @Override
            public void onError(String msg) {
                ui.noAction();
            }
        });
    }
}
