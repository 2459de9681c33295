/*
 * Binds each MuDiBean to a cell showing its icon resource and title. The whole cell is one tap
 * target, reported as an item_click child click.
 */
package com.dradarel.massforjiangsu2021.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.MuDiBean;

import java.util.List;

public class  MuDiAdapter extends BaseQuickAdapter<MuDiBean, BaseViewHolder> {


    public MuDiAdapter(@LayoutRes int layoutResId, @Nullable List<MuDiBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MuDiBean item) {
        helper.setImageResource(R.id.main_icon, item.icon)




                .setText(R.id.main_title, item.title)

                .addOnClickListener(R.id.item_click)

        ;

    }
}
