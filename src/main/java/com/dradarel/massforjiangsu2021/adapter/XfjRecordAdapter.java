/*
 * Binds each XfjRecordBean.DataBean to a list row, choosing between two sets of views by the
 * boolean stored under the "isOld" preference key. The preference is read again on every bind, so
 * a change takes effect for rows bound after it. In both branches the item_click view is
 * registered as a child click target, so the host receives taps on it through the adapter's
 * child-click callback.
 */
package com.dradarel.massforjiangsu2021.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.XfjRecordBean;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import java.util.List;

public class XfjRecordAdapter extends BaseQuickAdapter<XfjRecordBean.DataBean, BaseViewHolder> {

    /**
     * The layout passed here must contain the view ids written by whichever branch the preference
     * selects.
     */
    public XfjRecordAdapter(@LayoutRes int layoutResId, @Nullable List<XfjRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, XfjRecordBean.DataBean item) {

        boolean isOld = SharedPreferencesUtil.getBoolean(mContext, "isOld");

        if (isOld){
            helper.setText(R.id.xfjbhTextView, "信访件编号:" + item.getXfjbh())
                    .setText(R.id.xfsjTextView, "信访时间:" + item.getXfrq())
                    .setText(R.id.xffsTextView, "信访方式:" + item.getXfxsmc())
                    .setText(R.id.xflyTextView, "信访来源:" + item.getLyqd())
                    .addOnClickListener(R.id.item_click);

            // Only these three status names pick an icon. Any other value sets no image here, so a
            // recycled row keeps whatever image it last held.
            switch (item.getXfjztmc()) {
                case "已办理":
                    helper.setImageResource(R.id.stateImageView,R.mipmap.xfj_ybl);
                    break;
                case "受理中":
                    helper.setImageResource(R.id.stateImageView,R.mipmap.xfj_slz);
                    break;
                case "已办结":
                    helper.setImageResource(R.id.stateImageView,R.mipmap.xfj_ybj);
                    break;
            }


        }else {
            // The row number is the 1-based adapter position, so position 0 shows "1". It is
            // computed at bind time, so an insertion above a row only changes that row's number
            // once the row is rebound.
            helper.setText(R.id.xhTextView, (helper.getAdapterPosition() + 1) + "")
                    .setText(R.id.xfjztTextView,item.getXfjztmc())
                    .setText(R.id.xfjsjTextView, item.getXfrq())
                    .setText(R.id.contentTextView, item.getXfzt())
                    .addOnClickListener(R.id.item_click);
        }


    }
}
