/*
 * Binds each MainBean to a cell with an icon resource and a title. Taps anywhere on the cell come
 * back as item_click child clicks.
 */
package com.dradarel.massforjiangsu2021.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.MainBean;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<MainBean, BaseViewHolder> {


    public MainAdapter(@LayoutRes int layoutResId, @Nullable List<MainBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MainBean item) {
        helper.setImageResource(R.id.main_icon, item.icon)


                .setText(R.id.main_title, item.title)

                .addOnClickListener(R.id.item_click)

        ;

    }

    public AA aa;

    /**
     * go declares the boxed Void return type, so any implementation can only return null.
     */
    public interface AA {
        public Void go();

    }
}
