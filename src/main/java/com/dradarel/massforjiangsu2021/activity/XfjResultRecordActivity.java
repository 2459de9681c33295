/*
 * Lists the handling results of the user's records, fetched page by page from
 * ApiMethodUtil.api_xfjList with listType "2". onCreate binds the views and wires the navigation
 * bar, the adapter and the load-more hook, then requests page 1. getXfjData appends each page to
 * list and advances pageNum while list is shorter than the server's total. Tapping a child view of
 * a row opens XfjDetailActivity for that record.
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
import com.dradarel.massforjiangsu2021.view.NavView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.gujin.toast.ToastUtil;

public class XfjResultRecordActivity extends BaseActivity {

    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    /**
     * Accumulates records from every page. Positions from the click handler index into it, and its
     * size is checked against the server total.
     */
    private List<XfjRecordBean.DataBean> list = new ArrayList<>();
    private XfjRecordAdapter adapter;

    /**
     * Request parameters. pageNum moves on only after a successful page when more records remain.
     */
    public String contentType = "";
    public String listType = "2";
    public int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su_record);
        ButterKnife.bind(this);

        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("我的办理结果");
        // The back button closes the screen, and the right button reads out a short description of
        // the screen by speech.
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("这里展示了信访件的办理结果");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // Rows always use the standard item layout; no preference decides it here.
        adapter = new XfjRecordAdapter(R.layout.item_record_xfj, list);
        // Whichever child of a row is tapped, the detail screen gets an empty code and that row's
        // xfjbh.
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
                // A zero-delay post defers the fetch to a later turn of the main thread's message
                // loop rather than running it inside the adapter's callback.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getXfjData();
                    }
                }, 0);
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);

        // Fetches the first page; further pages arrive through the load-more hook.
        getXfjData();

    }

    /**
     * Fetches pageNum with 10 records per page. Each outcome reports complete, end or fail to the
     * adapter, which decides whether load-more can fire again.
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
                    // Any code other than 0 shows a toast. The list and pageNum stay unchanged;
                    // load-more is marked failed, so the page is asked again.
                    if (bean.getCode() == 0) {
                        Log.e("我的收文待办列表:", "" + bean.getData().size());
                        for (XfjRecordBean.DataBean dataBean : bean.getData()) {
                            list.add(dataBean);
                        }
                        adapter.notifyDataSetChanged();
                        // Stays visible only while no record at all has been received.
                        if (list.size() == 0) {
                            emptyTextView.setVisibility(View.VISIBLE);
                        } else {
                            emptyTextView.setVisibility(View.GONE);
                        }
                        // With a total of 15: page 1 gives 10, which is below 15, so pageNum
                        // becomes 2 and loading continues. Page 2 gives 15, which is not below 15,
                        // so the list is marked finished.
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

            // On a request error nothing is appended and pageNum stays the same, so the next
            // load-more repeats the same page.
            @Override
            public void onError(String error) {
                ToastUtil.show("获取数据失败");
                adapter.loadMoreFail();
            }
        });
    }
}
