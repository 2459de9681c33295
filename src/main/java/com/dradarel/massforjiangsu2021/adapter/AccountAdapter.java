/*
 * Binds each account record into a list row that supports drag and swipe. The name, the id-card
 * number and the getSjh value fill three text views, and the row background shows the record's
 * selected flag.
 */
package com.dradarel.massforjiangsu2021.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.OldAccountListResultBean;

import java.util.List;

public class AccountAdapter extends BaseItemDraggableAdapter<OldAccountListResultBean.DataBean, BaseViewHolder> {

    public AccountAdapter(@LayoutRes int layoutResId, @Nullable List<OldAccountListResultBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OldAccountListResultBean.DataBean item) {
        // The selected flag is read on every bind, so after toggling it the caller must refresh
        // the row before the background changes. Taps on item_click and on delete come back as
        // child clicks, told apart by view id.
        helper.setText(R.id.lmr_name, item.getName())
                .setText(R.id.lmr_idcard, item.getSfzh())
                .setText(R.id.lmr_address, item.getSjh())
                .addOnClickListener(R.id.item_click)
                .setBackgroundRes(R.id.item_click, item.selected ? R.drawable.old_account_bg_selected : R.drawable.old_account_bg_unselected)
                .addOnClickListener(R.id.delete)

        ;
    }
}
