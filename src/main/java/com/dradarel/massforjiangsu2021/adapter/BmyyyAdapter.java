/*
 * Renders a checklist of BmyyyBean items, each showing a title and an icon that reflects whether
 * the item is selected.
 */
package com.dradarel.massforjiangsu2021.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.BmyyyBean;

import java.util.List;

public class BmyyyAdapter extends BaseQuickAdapter<BmyyyBean, BaseViewHolder> {


    public BmyyyAdapter(@LayoutRes int layoutResId, @Nullable List<BmyyyBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BmyyyBean item) {
        // The icon follows the selected flag at bind time. A listener that flips the flag on an
        // icon or row tap must therefore notify the adapter before the new icon shows.
        helper.setImageResource(R.id.item_bmyyy_icon, item.selected ? R.mipmap.icon_selected : R.mipmap.icon_unselected)

                .addOnClickListener(R.id.item_bmyyy_icon)
                .setText(R.id.item_bmyyy_title, item.title)
                .addOnClickListener(R.id.item_click)
                .addOnClickListener(R.id.item_bmyyy_icon)
        ;
    }
}
