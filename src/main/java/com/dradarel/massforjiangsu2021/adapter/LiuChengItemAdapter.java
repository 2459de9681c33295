/*
 * Plain RecyclerView adapter that inflates item_liucheng for each BlfsBean and fills only its
 * nested attachment list. onBindViewHolder converts the step's attachments into typed file beans
 * through a Gson round trip. It then gives the holder a new UploadFileAdapter over its own copy of
 * them. Child clicks in that nested list only pass through a fast-click check.
 */
package com.dradarel.massforjiangsu2021.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.BlfsBean;
import com.dradarel.massforjiangsu2021.bean.UploadFileResultBean;
import com.dradarel.massforjiangsu2021.util.XClickUtil;
import com.qsinong.qlog.QLog;

import java.util.ArrayList;
import java.util.List;

public class LiuChengItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by index in onBindViewHolder and getItemCount, so any change to it needs a notify call
     * from the caller.
     */
    public List<BlfsBean> mList;
    public Activity mContext;

    /**
     * Cleared and refilled on every bind, so it holds only the attachments of the row bound last.
     */
    public List<UploadFileResultBean.DataBean> fjlist = new ArrayList<>();

    public OnItemClickListener mOnItemClickListener;

    public LiuChengItemAdapter(List<BlfsBean> mList, Activity mContext) {
        super();
        this.mList = mList;
        this.mContext = mContext;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder comes from item_liucheng, whatever the viewType.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_liucheng, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;
        BlfsBean item = mList.get(position);


        // A new one-column vertical layout manager is set on each bind, replacing the one a
        // recycled holder had.
        viewHolder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The Gson round trip turns getFjList's elements into UploadFileResultBean.DataBean
        // objects by matching JSON field names.
        String beanStr = new Gson().toJson(item.getFjList());
        QLog.i("附件数量beanStr", beanStr);
        List<UploadFileResultBean.DataBean> fjBeans = new Gson().fromJson(beanStr, new TypeToken<List<UploadFileResultBean.DataBean>>() {
        }.getType());

        fjlist.clear();
        fjlist.addAll(fjBeans);
        // each item shows only its own attachments
        viewHolder.adapter = new UploadFileAdapter(R.layout.item_upload_file_download, new ArrayList<>(fjBeans));
        viewHolder.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that XClickUtil reports as a fast repeat returns at once.
                if (XClickUtil.isFastDoubleClick(view, 3))
                    return;

            }
        });
        // Setting the fresh adapter drops the one a recycled holder showed for another step.
        viewHolder.recyclerView.setAdapter(viewHolder.adapter);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Holds the nested file list and its current adapter. The adapter field is replaced on every
     * bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tipTextView_fj1, tipTextView_fj2;

        LinearLayout fujianLinearLayout;

        UploadFileAdapter adapter;
        RecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);

            recyclerView = view.findViewById(R.id.fujianRecyclerView);

        }

    }
}
