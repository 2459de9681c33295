/*
 * Shows the user's submitted complaint records as a paged vertical list, loading ten rows per
 * request from the record-list endpoint and appending each page to `list`, which the adapter
 * renders. The first page is requested in `onCreate`, and later pages come from the adapter's
 * load-more callback. `pageNum` is the only paging state, and `getXfjData` advances it. After each
 * successful page, `getXfjData` either re-arms load-more or ends it by comparing the row count
 * with the server total. `onRestart` empties the list and starts again from page 1, and tapping a
 * row opens `XfjDetailActivity` for that row's `xfjbh`.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.XfjRecordAdapter;
import com.dradarel.massforjiangsu2021.bean.XfjRecordBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.view.NavView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.gujin.toast.ToastUtil;

/**
 * 投诉记录列表页面
 */
public class TouSuRecordActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private XfjRecordAdapter adapter;
    /**
     * Backing list shared with the adapter, so rows are added here and followed by a notify call
     * rather than handed to the adapter again.
     */
    private List<XfjRecordBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    /**
     * Sent unchanged as the `contentType` and `listType` query values on every request.
     */
    public String contentType = "0";
    public String listType = "0";
    /**
     * One-based page index for the next request; it only increases after a successful page when
     * more rows remain, and `onRestart` resets it to 1.
     */
    public int pageNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su_record);
        ButterKnife.bind(this);
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("投诉记录");
        navView.navRight.setVisibility(View.GONE);
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("该模块展示您提交的所有投诉记录");
            }

            @Override
            public void rightTextEvent() {

            }
        };
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The stored `isOld` preference picks the item layout: `item_record_xfj_old` when true,
        // otherwise `item_record_xfj`.
        adapter = new XfjRecordAdapter(Boolean.valueOf(SharedPreferencesUtil.getBoolean(mActivity, "isOld")) ? R.layout.item_record_xfj_old : R.layout.item_record_xfj, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, XfjDetailActivity.class);
                // The detail screen receives an empty `code` and the tapped row's `xfjbh`;
                // `position` indexes `list` directly because the adapter uses the same list.
                intent.putExtra("code", "");
                intent.putExtra("xfjbh", list.get(position).getXfjbh());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting with a zero delay runs `getXfjData` on a later pass of the main thread's
                // queue instead of inside the adapter's load-more callback.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getXfjData();
                    }
                }, 0);
            }
        }, recyclerView);


        recyclerView.setAdapter(adapter);
        getXfjData();
    }

    public void getXfjData() {
        Map<String, String> map = new HashMap<>();
        map.put("contentType", contentType);
        map.put("listType", listType);
        map.put("pageNum", pageNum + "");
        // Page size is fixed at 10 and must match how `pageNum` advances, since the server pages
        // by these two values together.
        map.put("pageSize", "10");
        NetWorkUtil.GET(mActivity, true, "获取数据", ApiMethodUtil.api_xfjList, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("建议记录-获取数据-提交", response);
                try {
                    XfjRecordBean xfjRecordBean = new Gson().fromJson(response, XfjRecordBean.class);
                    // A `code` of 0 is treated as success; any other code shows a toast and marks
                    // load-more as failed, so the adapter can offer a retry.
                    if (xfjRecordBean.getCode() == 0) {
                        Log.e("我的收文待办列表:", "" + xfjRecordBean.getData().size());
                        for (XfjRecordBean.DataBean dataBean : xfjRecordBean.getData()) {
                            list.add(dataBean);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty label depends on the whole accumulated list, not on this page
                        // alone, so it only appears when nothing at all has been loaded.
                        if (list.size() == 0) {
                            emptyTextView.setVisibility(View.VISIBLE);
                        } else {
                            emptyTextView.setVisibility(View.GONE);
                        }
                        // For example, with a total of 23, the list reaches 10, then 20, and
                        // `pageNum` goes to 2 and then 3; the third page brings it to 23, which is
                        // not below the total, so `loadMoreEnd` stops further requests.
                        if (list.size() < xfjRecordBean.getTotal()) {
                            pageNum++;
                            adapter.loadMoreComplete();
                        } else {
                            //数据加载完毕
                            adapter.loadMoreEnd();
                        }
                    } else {
                        ToastUtil.show("获取失败");
                        adapter.loadMoreFail();
                    }
                } catch (Exception e) {
                    ToastUtil.show("解析异常");
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show("获取数据失败");
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing the list and resetting `pageNum` before fetching stops a fresh first page from
        // being appended after rows already shown, for example after returning from the detail
        // screen.
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum=1;
        getXfjData();
    }
}
