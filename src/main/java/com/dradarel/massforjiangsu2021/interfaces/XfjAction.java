/*
 * Callbacks raised from a list of past records: continue a complaint from a record, or open one
 * record's details by its number.
 */
package com.dradarel.massforjiangsu2021.interfaces;

import androidx.annotation.RequiresApi;

import com.dradarel.massforjiangsu2021.bean.XfjRecordBean;

public interface XfjAction {
    // 以该记录继续投诉
    @RequiresApi
    void goTouSuWith(XfjRecordBean.DataBean dataBean);

    // 查看详情
    void lookWthXfjbh(String xfjbh);
}
