// Stand-in for BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter (library not served
// here): a BaseQuickAdapter with a swipe flag. The app attaches no ItemTouchHelper, so the flag is
// only kept.
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected boolean itemSwipeEnabled;

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public void enableSwipeItem() {
        itemSwipeEnabled = true;
    }
}
