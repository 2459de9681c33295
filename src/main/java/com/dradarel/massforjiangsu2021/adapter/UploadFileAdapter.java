/*
 * Lists files by name in rows that support swipe and drag, with two tap targets per row.
 */
package com.dradarel.massforjiangsu2021.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.UploadFileResultBean;

import java.util.List;

public class UploadFileAdapter extends BaseItemDraggableAdapter<UploadFileResultBean.DataBean, BaseViewHolder> {


    public UploadFileAdapter(@LayoutRes int layoutResId, @Nullable List<UploadFileResultBean.DataBean> data) {
        super(layoutResId, data);
    }




    @Override
    protected void convert(BaseViewHolder helper, UploadFileResultBean.DataBean item) {
        // The host decides what the delete view does: LiuChengAdapter treats it as a download
        // trigger. Taps on the rest of the row come back as item_click.
        helper.setText(R.id.upload_file_name, item.getWjm())
                .addOnClickListener(R.id.item_click)
                .addOnClickListener(R.id.delete)

        ;
    }
}
