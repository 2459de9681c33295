/*
 * Shows the details of one record, identified by the xfjbh and code intent extras, across three
 * tabbed fragments for base, handling and evaluation data. onCreate builds the nav bar, fragments,
 * titles and ViewPager, then calls getXfjDetailEvent. On a successful GET, that method writes
 * straight into the public views and lists of all three fragments. The evaluation fragment's
 * action calls getXfjDetailEvent again, so every part of the screen reloads from the server. xfjbh
 * and code are shared state, copied into the fragments on each success.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.FragmentAdapter;
import com.dradarel.massforjiangsu2021.bean.SimpleXfjDetailResutlBean;
import com.dradarel.massforjiangsu2021.bean.UploadFileResultBean;
import com.dradarel.massforjiangsu2021.fragment.XfjBanliFragment;
import com.dradarel.massforjiangsu2021.fragment.XfjBaseFragment;
import com.dradarel.massforjiangsu2021.fragment.XfjPingJiaFragment;
import com.dradarel.massforjiangsu2021.interfaces.Action;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.StaticData;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.qsinong.qlog.QLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.gujin.toast.ToastUtil;

public class XfjDetailActivity extends BaseActivity {

    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Kept as fields because the network callback fills their public views and lists directly,
     * long after onCreate returns.
     */
    XfjBanliFragment xfjBanliFragment;
    XfjPingJiaFragment xfjPingJiaFragment;
    XfjBaseFragment xfjBaseFragment;


    /**
     * Parallel lists: titles at index i labels the tab for fragments at index i, so both must be
     * added in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    /**
     * An empty code selects the plain detail endpoint; a non-empty one selects the code endpoint.
     */
    public String xfjbh = "";
    public String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xfj_detail);
        ButterKnife.bind(this);

        xfjbh = getIntent().getStringExtra("xfjbh");
        code = getIntent().getStringExtra("code");

        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("详情");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                // The right nav button passes a fixed help sentence describing this screen to
                // speakChina.
                speakChina("您可以查看当前信访件的详情和办理进度，可以下载办理流程中向您公开的附件，也可对符合要求的件进行评价");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        titles.add("基础信息");
        titles.add("办理信息");
        titles.add("评价");

        xfjBaseFragment = new XfjBaseFragment();
        xfjBanliFragment = new XfjBanliFragment();
        xfjPingJiaFragment = new XfjPingJiaFragment();
        // The argument is ignored; any call to go refetches the whole detail, so the evaluation
        // state and every tab are refreshed together.
        xfjPingJiaFragment.action = new Action() {
            @Override
            public void go(String s) {
                getXfjDetailEvent();
            }
        };
        fragments.add(xfjBaseFragment);
        fragments.add(xfjBanliFragment);
        fragments.add(xfjPingJiaFragment);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page within range of the current one, so no
        // fragment is torn down when the user swipes away.
        viewPager.setOffscreenPageLimit(3);
        //一屏显示3个tab
        xTablayout.setxTabDisplayNum(3);
        //绑定tab
        xTablayout.setupWithViewPager(viewPager);

        // Initial fetch; the same method is reused for later refreshes.
        getXfjDetailEvent();

    }

    /**
     * Both parameters are always sent, and only the endpoint depends on code: for example, code ""
     * uses api_xfjDetail, while any non-empty code uses api_xfjDetailCode.
     */
    public void getXfjDetailEvent() {
        Map<String, String> params = new HashMap<>();
        params.put("xfjbh", xfjbh);
        params.put("code", code);

        String api = "";
        if (code.length() == 0) {
            api = ApiMethodUtil.api_xfjDetail;
        } else {
            api = ApiMethodUtil.api_xfjDetailCode;
        }

        NetWorkUtil.GET(mActivity, true, "获取详情",
                api,
                params,
                new NetWorkUtil.ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        QLog.i(result);
                        // Any exception thrown while parsing or filling views ends in the catch
                        // toast below; views already updated before the throw keep their new
                        // values.
                        try {
                            Gson gson = new Gson();
                            SimpleXfjDetailResutlBean simpleXfjDetailResutlBean = gson.fromJson(result, SimpleXfjDetailResutlBean.class);
                            // A code of 0 marks success; any other code shows the server's msg
                            // instead of touching the fragments.
                            if (simpleXfjDetailResutlBean.getCode() == 0) {
                                QLog.i("信访件：" + simpleXfjDetailResutlBean.getData().getXfj().getXfjbh());
                                SimpleXfjDetailResutlBean.DataBean.XfjBean xfjdata = simpleXfjDetailResutlBean.getData().getXfj();

                                xfjBaseFragment.xfjBaseZz.setText(xfjdata.getWtsdmc());
                                xfjBaseFragment.code = code;

                                xfjBaseFragment.xfjBaseXfrq.setText(xfjdata.getXfrq());
                                // Only a value of 1 shows "是"; 0 or any other number shows "否".
                                xfjBaseFragment.xfjBaseSfgk.setText(xfjdata.getGkbz() == 1 ? "是" : "否");
                                xfjBaseFragment.xfjBaseJybl.setText(xfjdata.getWszjhf() == 1 ? "是" : "否");
                                // The empty-string concatenation turns the list size into text,
                                // for example 2 becomes "2".
                                xfjBaseFragment.xfjBaseLmrNum.setText(simpleXfjDetailResutlBean.getData().getLmrList().size() + "");

                                xfjBaseFragment.tsztTextView.setText(xfjdata.getTszt());
                                xfjBaseFragment.tsnrTextView.setText(xfjdata.getZyss());

                                QLog.i("附件数量1", simpleXfjDetailResutlBean.getData().getXfrFjList().size() + "");
                                // Round-trips the attachment list through JSON to convert it into
                                // UploadFileResultBean.DataBean objects. Gson fills matching field
                                // names, skips unknown ones and leaves missing ones at their
                                // defaults.
                                String beanStr = new Gson().toJson(simpleXfjDetailResutlBean.getData().getXfrFjList());
                                QLog.i("附件数量beanStr", beanStr);

                                List<UploadFileResultBean.DataBean> list = new Gson().fromJson(beanStr, new TypeToken<List<UploadFileResultBean.DataBean>>() {
                                }.getType());
                                // Refilled in place rather than appended to, so repeated fetches
                                // do not accumulate duplicate attachments.
                                xfjBaseFragment.fjlist.clear();
                                xfjBaseFragment.fjlist.addAll(list);
                                QLog.i("附件数量2", xfjBaseFragment.fjlist.size() + "");
                                xfjBaseFragment.fjAdapter.notifyDataSetChanged();

                                xfjBaseFragment.bljgTextView.setText(xfjdata.getClyj());

                                // A non-numeric or null status fails parseInt and stays 0. For
                                // example, "-1" gives -1 and triggers the fixed text below, while
                                // "abc" gives 0 and leaves clyj shown.
                                int xfjzt = 0;
                                try {
                                    xfjzt = Integer.parseInt(xfjdata.getXfjzt());
                                } catch (Exception e) {
                                    // 非数字状态按0处理
                                }
                                if (xfjzt < 0) {
                                    xfjBaseFragment.bljgTextView.setText("您的来信不符合《信访工作条例》有关要求，因此难以具体办理，请谅解。");
                                }

                                // This check runs after the negative-status override, so that case
                                // always keeps the result rows. Otherwise, a blank or
                                // whitespace-only clyj hides the result and xjztline rows.
                                if (xfjBaseFragment.bljgTextView.getText().toString().trim().length() == 0) {
                                    xfjBaseFragment.bljgLinearLayout.setVisibility(View.GONE);
                                    xfjBaseFragment.xjztlineLinearLayout.setVisibility(View.GONE);
                                }

                                if (xfjdata.getXfxsmc().equals(StaticData.xfxsmc_tousu)) {

                                }
                                // Relabels the base tab and hides several rows when xfxsmc equals
                                // the jianyi constant.
                                if (xfjdata.getXfxsmc().equals(StaticData.xfxsmc_jianyi)) {
                                    xfjBaseFragment.tsztNameTextView.setText("建议主题");
                                    xfjBaseFragment.tsnrNameTextView.setText("建议内容");
                                    xfjBaseFragment.cailiaoNameTextView.setText("建议材料");
                                    xfjBaseFragment.xjztlineLinearLayout.setVisibility(View.GONE);
                                    xfjBaseFragment.sfdLinearLayout.setVisibility(View.GONE);
                                    xfjBaseFragment.tssjTextView.setText("建议日期");
                                    xfjBaseFragment.wszjhfLinearLayout.setVisibility(View.GONE);
                                    xfjBaseFragment.sfgkLineLinearLayout.setVisibility(View.GONE);
                                    xfjBaseFragment.lmrLinearLayout.setVisibility(View.GONE);
                                }
                                // This check tests getXfxs, not getXfxsmc, so it is independent of
                                // the block above. When both apply, this one's labels overwrite
                                // the earlier ones.
                                if (!xfjdata.getXfxs().equals(StaticData.xfxs_tousu)&&
                                        !xfjdata.getXfxs().equals(StaticData.xfxs_jianyi)){
                                    xfjBaseFragment.tsztNameTextView.setText("来信主题");
                                    xfjBaseFragment.tsnrNameTextView.setText("来信内容");
                                    xfjBaseFragment.cailiaoNameTextView.setText("来信材料");
                                    xfjBaseFragment.tssjTextView.setText("来信日期");
                                    xfjBaseFragment.sfgkLineLinearLayout.setVisibility(View.GONE);
                                    xfjBaseFragment.lmrLinearLayout.setVisibility(View.GONE);
                                }

                                xfjBanliFragment.code = code;
                                xfjBanliFragment.adapter.code = code;
                                xfjBanliFragment.list.clear();
                                xfjBanliFragment.list.addAll(simpleXfjDetailResutlBean.getData().getBlfsList());
                                xfjBanliFragment.adapter.notifyDataSetChanged();
                                // Both branches set visibility because the same fragment is
                                // refilled on every reload, and an earlier empty or non-empty
                                // state must be reset.
                                if (simpleXfjDetailResutlBean.getData().getBlfsList().size() == 0) {
                                    xfjBanliFragment.recyclerView.setVisibility(View.GONE);
                                    xfjBanliFragment.emptyTextView.setVisibility(View.VISIBLE);
                                } else {
                                    xfjBanliFragment.recyclerView.setVisibility(View.VISIBLE);
                                    xfjBanliFragment.emptyTextView.setVisibility(View.GONE);
                                }

                                //我要评价：mydpjStatus   mydpjList
                                xfjPingJiaFragment.code = code;
                                xfjPingJiaFragment.xfjbh = xfjbh;
                                // The status and mydList are both updated before loadUI, so loadUI
                                // sees the new data together.
                                xfjPingJiaFragment.setMydpjStatusBean(simpleXfjDetailResutlBean.getData().getMydpjStatus());
                                xfjPingJiaFragment.mydList.clear();

                                xfjPingJiaFragment.mydList.addAll(simpleXfjDetailResutlBean.getData().getMydpjList());

                                xfjPingJiaFragment.loadUI();

                                // Logs the evaluation status and list after the UI has already
                                // been updated.
                                Log.e("xfjDetail", simpleXfjDetailResutlBean.getData().getMydpjStatus().toString());
                                Log.e("xfjDetail", new Gson().toJson(simpleXfjDetailResutlBean.getData().getMydpjList()));

                            } else {
                                ToastUtil.show(simpleXfjDetailResutlBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtil.show("数据解析异常:" + e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On failure only a toast appears; the fragments keep whatever they showed
                        // from the previous load.
                        ToastUtil.show("信访件详情获取失败");
                    }
                });
    }
}
