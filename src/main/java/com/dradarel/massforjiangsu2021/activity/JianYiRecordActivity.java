/*
 * Shows the user's submitted records as a paged list. onCreate sets up the title bar, the list and
 * its adapter, then requests page 1. Each scroll to the end requests the next page through
 * getXfjData, which appends the rows it receives to the shared list. It then compares the list
 * size with the server's total to tell the adapter whether more pages remain. onRestart empties
 * the list and starts again from page 1, and tapping a child view of a row opens the detail screen
 * for that record's xfjbh.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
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

public class JianYiRecordActivity extends BaseActivity {

    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;
    private XfjRecordAdapter adapter;
    /**
     * Backs the adapter directly: pages are appended here in arrival order, and the click
     * handler's position indexes into this list.
     */
    private List<XfjRecordBean.DataBean> list = new ArrayList<>();

    /**
     * Sent unchanged as the contentType and listType query values of every request.
     */
    public String contentType = "1";

    public String listType = "0";

    /**
     * Next page to request, starting at 1. It advances only after a page arrives and more rows
     * remain, so a failed request retries the same page.
     */
    public int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jian_yi_record);
        ButterKnife.bind(this);
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("建议记录");
        navView.navRight.setVisibility(View.GONE);
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("该模块展示您提交的所有建议记录");
            }

            @Override
            public void rightTextEvent() {

            }
        };
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The row layout is chosen once, from the stored isOld flag. Changing the flag later does
        // not affect a screen that already exists.
        int layoutId = Boolean.valueOf(SharedPreferencesUtil.getBoolean(mActivity, "isOld")) ? R.layout.item_record_xfj_old : R.layout.item_record_xfj;
        adapter = new XfjRecordAdapter(layoutId, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reuses the intent field from BaseActivity; code is sent empty and xfjbh
                // identifies the record to show.
                intent = new Intent(mActivity, XfjDetailActivity.class);
                intent.putExtra("code", "");
                intent.putExtra("xfjbh", list.get(position).getXfjbh());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting with zero delay runs the request on a later pass of the main thread
                // instead of inside the adapter's load-more callback.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getXfjData();
                    }
                }, 0);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // Page 1 is requested right away; later pages come only from load-more.
        getXfjData();
    }

    public void getXfjData() {
        Map<String, Object> map = new HashMap();
        map.put("contentType", contentType);
        map.put("listType", listType);
        map.put("pageNum", pageNum + "");
        // Pages hold 10 rows each.
        map.put("pageSize", "10");
        NetWorkUtil.GET(mActivity, true, "获取数据", ApiMethodUtil.api_xfjList, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("建议记录-获取数据-提交", response);
                try {
                    // A null or malformed body, or a missing data list, throws into the catch
                    // below, so every failure path ends in loadMoreFail.
                    XfjRecordBean resultBean = new Gson().fromJson(response, XfjRecordBean.class);
                    if (resultBean.getCode() == 0) {
                        Log.e("我的收文待办列表:", resultBean.getData().size() + "");
                        for (XfjRecordBean.DataBean bean : resultBean.getData()) {
                            list.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                        // Emptiness is judged on the accumulated list, not on this page, so an
                        // empty later page does not hide earlier rows.
                        if (list.size() == 0) {
                            emptyTextView.setVisibility(View.VISIBLE);
                        } else {
                            emptyTextView.setVisibility(View.GONE);
                        }
                        // Example with a total of 23: after two pages the list holds 20, which is
                        // below 23, so pageNum becomes 3 and loading stays open. The third page
                        // adds 3 rows; 23 is not below 23, so loadMoreEnd stops further requests.
                        if (list.size() < resultBean.getTotal()) {
                            pageNum++;
                            adapter.loadMoreComplete();
                        } else {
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
            public void onError(String msg) {
                ToastUtil.show("获取数据失败");
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 when returning to this screen. The list is cleared first so page 1
        // is not appended a second time after the records already shown.
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        getXfjData();
    }
}
