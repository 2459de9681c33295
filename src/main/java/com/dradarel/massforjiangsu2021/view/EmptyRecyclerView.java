/*
 * A RecyclerView that swaps visibility with a separate empty view: when the adapter has no items
 * the empty view is shown and the list is hidden, otherwise the reverse. The check runs when an
 * adapter is set and on each full data-set change.
 */
package com.dradarel.massforjiangsu2021.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带空布局的RecyclerView
 */
public class EmptyRecyclerView extends RecyclerView {

    //Data
    private View mEmptyView;

    //Construction
    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setting the view alone does not update visibility; that waits for the next setAdapter or
     * full change.
     */
    public void setEmptyView(View view){
        this.mEmptyView = view;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);

        if(adapter != null){
            adapter.registerAdapterDataObserver(emptyObserver);
        }

        // Runs the check at once so the initial state matches the new adapter; with a null adapter
        // or no empty view it does nothing.
        emptyObserver.onChanged();
    }

    private AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            if(adapter != null && mEmptyView != null){
                if(adapter.getItemCount() == 0){
                    mEmptyView.setVisibility(View.VISIBLE);
                    setVisibility(View.GONE);
                }else {
                    mEmptyView.setVisibility(View.GONE);
                    setVisibility(View.VISIBLE);
                }
            }
        }
    };
}
