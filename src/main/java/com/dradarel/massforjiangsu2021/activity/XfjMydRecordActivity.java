/*
 * Shows the records awaiting evaluation as a paged, scrolling list fetched from
 * ApiMethodUtil.api_xfjList with listType "3". onCreate binds the views, reads the "isOld"
 * preference, sets up the navigation bar, the adapter and the load-more hook, then asks for the
 * first page. getXfjData appends each page to list, refreshes the adapter and raises pageNum until
 * list holds as many records as the server's total. Tapping a child view of a row opens
 * XfjDetailActivity for that row's record.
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
import com.dradarel.massforjiangsu2021.adapter.XfjRecordAdapter_pj;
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

public class XfjMydRecordActivity extends BaseActivity {

    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    /**
     * Grows across pages and is never cleared here. The click handler indexes it by adapter
     * position, and its size is compared with the server total to decide whether more pages
     * remain.
     */
    private List<XfjRecordBean.DataBean> list = new ArrayList<>();
    private XfjRecordAdapter_pj adapter;

    /**
     * Query values sent with every request. pageNum starts at 1 and only advances after a
     * successful page that still leaves list short of the total.
     */
    public String contentType = "";
    public String listType = "3";
    public int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su_record);
        ButterKnife.bind(this);

        // The same flag picks the spoken greeting and, below, the item layout used for rows.
        Boolean isOld = SharedPreferencesUtil.getBoolean(mActivity, "isOld");

        if (isOld) {
            speakChina("欢迎使用我要评价功能");
        }

        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("待评价");
        navView.navRight.setVisibility(View.GONE);
        // Only the back button does anything; the right button is hidden.
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
            }

            @Override
            public void rightTextEvent() {

            }
        };

        // A one-column vertical staggered grid lays the rows out as a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        adapter = new XfjRecordAdapter_pj(isOld?R.layout.item_record_xfj_old_pj:R.layout.item_record_xfj, list);
        // Any tapped child view of a row leads to the same detail screen, passing an empty code
        // and the row's xfjbh.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, XfjDetailActivity.class);
                intent.putExtra("code", "");
                intent.putExtra("xfjbh", list.get(position).getXfjbh());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting with zero delay runs the fetch on a later turn of the main thread's
                // message loop instead of inside the adapter's load-more callback.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getXfjData();
                    }
                }, 0);
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        // Loads page 1; later pages come only from the load-more hook.
        getXfjData();

    }

    /**
     * Requests one page of 10 records for the current pageNum. Every outcome ends by telling the
     * adapter whether loading completed, ended or failed, which re-arms or stops the load-more
     * hook.
     */
    public void getXfjData() {
        // 参数
        Map<String, String> map = new HashMap<>();
        map.put("contentType", contentType);
        map.put("listType", listType);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");

        NetWorkUtil.GET(mActivity, true, "获取数据", ApiMethodUtil.api_xfjList, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("建议记录-获取数据-提交", result);
                try {
                    XfjRecordBean bean = new Gson().fromJson(result, XfjRecordBean.class);
                    // Only code 0 counts as success. Any other code shows a toast and leaves list
                    // and pageNum unchanged; load-more is marked failed, so the page is asked again.
                    if (bean.getCode() == 0) {
                        Log.e("我的收文待办列表:", "" + bean.getData().size());
                        for (XfjRecordBean.DataBean dataBean : bean.getData()) {
                            list.add(dataBean);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty message shows only while no record has arrived on any page so
                        // far.
                        if (list.size() == 0) {
                            emptyTextView.setVisibility(View.VISIBLE);
                        } else {
                            emptyTextView.setVisibility(View.GONE);
                        }
                        // Example with a total of 23: page 1 brings list to 10, so pageNum becomes
                        // 2. Page 2 brings it to 20 and pageNum to 3. Page 3 brings it to 23,
                        // which is not below 23, so loading ends.
                        if (list.size() < bean.getTotal()) {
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

            // A failed request likewise leaves list and pageNum as they were, so a retry asks for
            // the same page.
            @Override
            public void onError(String error) {
                ToastUtil.show("获取数据失败");
                adapter.loadMoreFail();
            }
        });
    }
}
