/*
 * Shows one list row per address entry, with the getWtsdmc text as its only visible field.
 */
package com.dradarel.massforjiangsu2021.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.AddressResultBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressResultBean.DataBean, BaseViewHolder> {


    public AddressAdapter(@LayoutRes int layoutResId, @Nullable List<AddressResultBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressResultBean.DataBean item) {
        // Only item_click reports taps, so the whole row acts as one choice. The host finds the
        // entry by the position passed with the child click.
        helper.setText(R.id.main_title, item.getWtsdmc())
                .addOnClickListener(R.id.item_click)
        ;
    }
}
