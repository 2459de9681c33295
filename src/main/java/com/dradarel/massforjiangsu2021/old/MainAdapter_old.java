/*
 * Shows each MainBean as a list item with its icon. Taps on the item_click child are reported
 * through the adapter's child-click listener.
 */
package com.dradarel.massforjiangsu2021.old;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.MainBean;

import java.util.List;

public class MainAdapter_old extends BaseQuickAdapter<MainBean, BaseViewHolder> {
    public AA aa;

    public MainAdapter_old(@LayoutRes int layoutResId, @Nullable List<MainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean item) {

        // Only the icon is bound from item. Registering item_click lets
        // setOnItemChildClickListener receive the tapped position, which MainFragment_old and
        // TouSuTypeListActivity use to choose an action.
        helper.setImageResource(R.id.main_icon, item.icon)
                .addOnClickListener(R.id.item_click);
    }

    public interface AA {
        Void go();
    }
}
