/*
 * Shows a centered popup that lists the user's earlier records, fetched page by page from the
 * xfjList API, and lets the user open a record, act on it, or go on to a new entry. onCreate binds
 * the views, sets the labels by contentType, builds the adapter over the shared list and calls
 * getXfjData for the first page. The adapter's load-more callback requests each later page. Each
 * response is appended to list, and pageNum moves forward only while records remain. Results leave
 * the popup through two callbacks, action for continue or empty results and xfjAction for per-item
 * actions, so both must be set before the popup is shown.
 */
package com.dradarel.massforjiangsu2021.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.HistoryXfjAdapter;
import com.dradarel.massforjiangsu2021.bean.XfjRecordBean;
import com.dradarel.massforjiangsu2021.interfaces.Action;
import com.dradarel.massforjiangsu2021.interfaces.XfjAction;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.TipHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import tech.gujin.toast.ToastUtil;

public class HistoryXfjListPopupView extends CenterPopupView {
    

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.okBtn)
    Button okBtn;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    @BindView(R.id.header_titleTextView)
    TextView headerTitleTextView;
    /**
     * Receives "继续" when OK is pressed and "无数据" when nothing is loaded; both paths call it
     * directly, so it must be set before show.
     */
    public Action action;
    /**
     * Backing list shared with the adapter. Pages are appended and never replaced, so positions
     * from click callbacks index straight into it.
     */
    private List<XfjRecordBean.DataBean> list=new ArrayList<>();
    public XfjAction xfjAction;
    private HistoryXfjAdapter adapter;
    /**
     * Request type and UI mode. "0" selects the confirm step, the first item layout and the "新的事项"
     * label. "2" changes the header and button text and is sent to the server as "1". With the
     * one-argument constructor it stays empty and none of these branches apply.
     */
    public String contentType="";
    public String listType = "1";
    /**
     * One-based page index sent with each request. It is incremented only after a page that still
     * leaves fewer items loaded than the reported total.
     */
    public int pageNum=1;

    public HistoryXfjListPopupView(@NonNull Context context) {
        super(context);
    }

    public HistoryXfjListPopupView(@NonNull Context context,String contentType) {
        super(context);
        this.contentType=contentType;
    }

    protected void onCreate() {
        ButterKnife.bind(this);


        if(contentType.equals("0")){
            okBtn.setText("新的事项");
        }

        if(contentType.equals("2")){
            headerTitleTextView.setText("重复建议提醒");
            okBtn.setText("新的建议");

        }

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Any contentType other than "0", including "2" and the empty default, uses
        // item_history_xfj2.
        adapter = new HistoryXfjAdapter(contentType.equals("0") ? R.layout.item_history_xfj:R.layout.item_history_xfj2,list);
        // Child clicks: goTouSuTextView passes the record to goTouSuWith, and item_click opens it
        // by its xfjbh.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.goTouSuTextView:
                        // For type "0" the user must first confirm a message chosen by the
                        // record's xfjzt. Only confirming dismisses the popup and hands the record
                        // on; cancelling leaves the popup open.
                        if(contentType.equals("0")){
                            new XPopup.Builder(getContext())
                                    .asConfirm("信息", TipHelper.TipBaseOnXfjzt(list.get(position).getXfjzt()),"取消","确认",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    dismiss();
                                                    xfjAction.goTouSuWith(list.get(position));
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {

                                                }
                                            }, false)
                                    .show();
                        }else {
                            xfjAction.goTouSuWith(list.get(position));
                        }
                        break;
                    case R.id.item_click:
                        xfjAction.lookWthXfjbh(list.get(position).getXfjbh());
                        break;
                }
            }
        });


        // Fires when the list reaches its end. postDelayed with 0 defers getXfjData to a later
        // pass of the main message queue instead of running it inside the adapter's callback.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       getXfjData();
                    }
                }, 0);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // Loads the first page; later pages arrive only through the load-more listener above.
        getXfjData();
    }

    /**
     * Fetches page pageNum with 10 records and appends it. Each outcome settles the adapter's
     * load-more state: complete or end on success, and fail on a non-zero code, on an exception in
     * the handler or on a network error.
     */
    public void getXfjData(){
        // Rewrites the field itself, so a popup created with "2" holds "1" after its first
        // request. Only the "0" checks read it later, and those are unaffected.
        contentType = contentType.replace("2","1");

        Map<String,String> map = new HashMap<>();
        map.put("contentType",contentType);
        map.put("listType",listType);
        map.put("pageNum",""+pageNum);
        map.put("pageSize","10");

        // The popup's context is cast to Activity, so the popup must be created from an Activity
        // context or this throws ClassCastException.
        NetWorkUtil.GET((Activity) getContext(), true,"获取数据", ApiMethodUtil.api_xfjList, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("建议记录-获取数据-提交", response);

                try {
                    XfjRecordBean xfjRecordBean = new Gson().fromJson(response,XfjRecordBean.class);
                    if(xfjRecordBean.getCode() == 0){
                        Log.e("我的收文待办列表:", ""+xfjRecordBean.getData().size());
                        // Appends rather than replaces, so each page adds to the rows already
                        // shown.
                        for (XfjRecordBean.DataBean bean:xfjRecordBean.getData()){
                            list.add(bean);
                        }

                        adapter.notifyDataSetChanged();
                        // Can only happen when nothing has ever been loaded, since list never
                        // shrinks. The popup closes and the caller is told there is no data.
                        if(list.size() == 0 ){
                            dismiss();
                            action.go("无数据");
                        }

                        // Example with total 25: pages of 10 leave 10 and then 20 loaded, so
                        // pageNum goes to 2 and then 3. The third page brings 25, and loadMoreEnd
                        // stops further requests.
                        if(list.size() < xfjRecordBean.getTotal()){
                            pageNum++;
                            adapter.loadMoreComplete();
                        }else {
                            adapter.loadMoreEnd();
                        }
                    }else {
                        ToastUtil.show("获取失败");
                        adapter.loadMoreFail();
                    }

                }catch (Exception e){
                    // Any exception in the success handler lands here, whether from a malformed
                    // response or from one thrown by the callbacks above, and the load-more state
                    // is marked failed.
                    ToastUtil.show("解析异常");
                    adapter.loadMoreFail();
                }

            }

            @Override
            public void onError(String error) {
                ToastUtil.show("建议记录-获取数据失败");
                adapter.loadMoreFail();

            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_xfjlist_history;
    }
    /**
     * OK closes the popup and reports "继续" to action; cancel only closes it.
     */
    @OnClick({R.id.okBtn, R.id.cancelBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.okBtn:
                dismiss();
                action.go("继续");
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
        }
    }
}
