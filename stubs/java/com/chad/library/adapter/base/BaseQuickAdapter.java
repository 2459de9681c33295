// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (library not served here): a
// RecyclerView.Adapter over a caller-owned list, one item layout, child clicks and load-more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    private final int mLayoutResId;
    /**
     * The caller's own list, not a copy: callers add to it and then call notifyDataSetChanged.
     */
    private List<T> mData;

    private OnItemChildClickListener onItemChildClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView loadMoreRecyclerView;
    /**
     * A request is out and neither loadMoreComplete nor loadMoreEnd has answered it yet.
     */
    private boolean loadingMore;
    /**
     * False after loadMoreEnd: no more pages will come.
     */
    private boolean moreMayCome = true;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        loadingMore = false;
        moreMayCome = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
        // The last row is being laid out, that is shown or about to be: ask for the next page.
        if (position == getItemCount() - 1) {
            requestLoadMoreIfDue();
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.loadMoreRecyclerView = recyclerView;
    }

    /**
     * The page asked for has come and more may follow.
     */
    public void loadMoreComplete() {
        loadingMore = false;
        moreMayCome = true;
    }

    /**
     * The page asked for has come and it was the last one.
     */
    public void loadMoreEnd() {
        loadingMore = false;
        moreMayCome = false;
    }

    /**
     * The page asked for did not come; it is asked for again when the last row is next shown.
     */
    public void loadMoreFail() {
        loadingMore = false;
    }

    private void requestLoadMoreIfDue() {
        if (loadMoreListener == null || loadMoreRecyclerView == null || loadingMore || !moreMayCome) {
            return;
        }
        loadingMore = true;
        final RequestLoadMoreListener listener = loadMoreListener;
        // Called after the layout pass in progress, so the listener may change the list.
        loadMoreRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        });
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
