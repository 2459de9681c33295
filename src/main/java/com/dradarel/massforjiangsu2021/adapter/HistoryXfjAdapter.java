/*
 * Fills one history row per record with its date, subject, status name and source channel, and
 * exposes three separate tap targets.
 */
package com.dradarel.massforjiangsu2021.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.XfjRecordBean;

import java.util.List;

public class HistoryXfjAdapter extends BaseQuickAdapter<XfjRecordBean.DataBean, BaseViewHolder> {


    public HistoryXfjAdapter(@LayoutRes int layoutResId, @Nullable List<XfjRecordBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, XfjRecordBean.DataBean item) {
        // The row body, goTouSuTextView and lookTextView each raise a child-click event. The host
        // tells them apart by view id and finds the record from the position passed with the
        // event.
        helper.setText(R.id.item_history_xfj_rq, item.getXfrq())
                .setText(R.id.contentTextView, item.getXfzt())
                .setText(R.id.xfjztmcTextView, item.getXfjztmc())
                .addOnClickListener(R.id.item_click)
                .setText(R.id.lyTextView, item.getLyqd())
                .addOnClickListener(R.id.goTouSuTextView)
                .addOnClickListener(R.id.lookTextView)
        ;
    }
}
