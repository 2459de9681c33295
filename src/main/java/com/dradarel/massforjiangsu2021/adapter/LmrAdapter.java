/*
 * Shows one drag- and swipe-capable row per LmrBean, with name, id number and a combined address.
 */
package com.dradarel.massforjiangsu2021.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.LmrBean;

import java.util.List;

public class LmrAdapter extends BaseItemDraggableAdapter<LmrBean, BaseViewHolder> {


    public LmrAdapter(@LayoutRes int layoutResId, @Nullable List<LmrBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LmrBean item) {
        // The address is getZz() followed directly by xxzz with no separator, so "A" and "B" show
        // as "AB". Taps on the row and on delete come back as child clicks.
        helper.setText(R.id.lmr_name, item.xm)
                .setText(R.id.lmr_idcard, item.zjhm)
                .setText(R.id.lmr_address, item.getZz() + item.xxzz)
                .addOnClickListener(R.id.item_click)
                .addOnClickListener(R.id.delete)

        ;
    }
}
