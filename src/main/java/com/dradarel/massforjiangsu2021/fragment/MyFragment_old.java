/*
 * Shows the personal-centre screen: a nav bar title, the user's name, and two single-column lists
 * of menu rows whose click handlers open record, profile, password and phone screens or ask to log
 * out. Every action checks the "login_state" preference first and, when it is false, shows a
 * confirm dialog offering LoginActivity. The upper list's first row carries a badge count fetched
 * from ApiMethodUtil.api_badge while logged in. onResume re-reads the saved "userInfo" JSON and
 * refetches the badge, so returning from LoginActivity updates the name and count without
 * rebuilding the view.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.BindNewMobileActivity;
import com.dradarel.massforjiangsu2021.activity.ChangePasswordActivity;
import com.dradarel.massforjiangsu2021.activity.ChangeUserInfoActivity;
import com.dradarel.massforjiangsu2021.activity.JianYiRecordActivity;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuRecordActivity;
import com.dradarel.massforjiangsu2021.activity.XfjMydRecordActivity;
import com.dradarel.massforjiangsu2021.activity.XfjResultRecordActivity;
import com.dradarel.massforjiangsu2021.activity.ZhuXiaoTipActivity;
import com.dradarel.massforjiangsu2021.adapter.MeAdapter;
import com.dradarel.massforjiangsu2021.bean.BadgeResultBean;
import com.dradarel.massforjiangsu2021.bean.MeBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.gujin.toast.ToastUtil;

public class MyFragment_old extends Fragment {
    /**
     * Set to false before a login prompt can appear and set to true once the user answers that
     * prompt, by either button; nothing in this class reads it back.
     */
    public Boolean hasXpop = false;
    /**
     * Shared by every navigation branch, so it only ever holds the Intent most recently started.
     */
    Intent intent;
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Row order matters: the upper adapter's click handler dispatches on position, so index 0
     * opens XfjMydRecordActivity, 1 TouSuRecordActivity and 2 JianYiRecordActivity.
     */
    private List<MeBean> list = new ArrayList<>();
    private MeAdapter adapter;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    private MeAdapter adapter2;
    /**
     * Indexes 0 to 2 need a login; index 3 is log-out and index 4 opens ZhuXiaoTipActivity, and
     * both are handled before the login gate.
     */
    private List<MeBean> list2 = new ArrayList<>();
    @BindView(R.id.usernameTextView)
    TextView usernameTextView;

    /**
     * Filled from the "userInfo" preference in onStart and onResume, and only while "login_state"
     * is true.
     */
    UserInfBean.DataBean userInf;

    @BindView(R.id.XfjResultLinearLayout)
    LinearLayout XfjResultLinearLayout;
    @BindView(R.id.xfjMydLinearLayout)
    LinearLayout xfjMydLinearLayout;

    @BindView(R.id.badge1TextView)
    TextView badge1TextView;
    @BindView(R.id.badge2TextView)
    TextView badge2TextView;

    public MyFragment_old() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Must run before any @BindView field is used; until then navView, the lists and the text
        // views are null.
        ButterKnife.bind(this, view);

        navView.navTitle.setText("个人中心");
        navView.view.setBackgroundColor(Color.parseColor("#107db8"));


        // onCreateView runs again when the view is recreated but the fragment, and so these lists,
        // survive; clearing first stops the rows from doubling.
        list.clear();
        // Index 0 is also the row whose badge getBadge and tuiChuAccount update.
        list.add(new MeBean("待评价", R.mipmap.me_pj, false));
        list.add(new MeBean("投诉记录", R.mipmap.me_tsjl, false));
        list.add(new MeBean("建议记录", R.mipmap.me_jyjl, false));


        list2.clear();
        list2.add(new MeBean("完善个人资料", R.mipmap.me_wsgrzl, true));
        list2.add(new MeBean("重新绑定手机号码", R.mipmap.me_cxbdsjhm, false));
        list2.add(new MeBean("密码修改", R.mipmap.me_mmxg, false));
        list2.add(new MeBean("退出登录", R.mipmap.me_tuichu, false));
        list2.add(new MeBean("账号注销", R.mipmap.me_tuichu, false));


        // A one-span vertical staggered grid lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MeAdapter(R.layout.item_me_old, list, getActivity());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The login check comes before the position dispatch, so tapping any of the three
                // rows while logged out only raises the login prompt.
                if (!SharedPreferencesUtil.getBoolean(getActivity(), "login_state")) {
                    LoginEvent();
                    return;
                }
                if (position == 0) {
                    intent = new Intent(getActivity(), XfjMydRecordActivity.class);
                    startActivity(intent);
                }
                if (position == 1) {
                    intent = new Intent(getActivity(), TouSuRecordActivity.class);
                    startActivity(intent);
                }
                if (position == 2) {
                    intent = new Intent(getActivity(), JianYiRecordActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter2 = new MeAdapter(R.layout.item_me_old, list2, getActivity());
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                hasXpop = false;
                // Log-out and account deletion are tested before the generic login gate, so a
                // logged-out user gets a toast here rather than the login dialog.
                if (position == 3) {
                    if (SharedPreferencesUtil.getBoolean(getActivity(), "login_state")) {
                        tuiChuAccount();
                    } else {
                        ToastUtil.show("当前无任何账号登录");
                    }
                    return;
                }

                if (position == 4) {
                    if (SharedPreferencesUtil.getBoolean(getActivity(), "login_state")) {
                        intent = new Intent(getActivity(), ZhuXiaoTipActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.show("当前无任何账号登录");
                    }
                    return;
                }

                // Only positions 0 to 2 reach this gate.
                if (!SharedPreferencesUtil.getBoolean(getActivity(), "login_state")) {
                    LoginEvent();
                    return;
                }
                if (position == 0) {
                    intent = new Intent(getActivity(), ChangeUserInfoActivity.class);
                    startActivity(intent);
                }
                if (position == 1) {
                    intent = new Intent(getActivity(), BindNewMobileActivity.class);
                    startActivity(intent);
                }
                if (position == 2) {
                    intent = new Intent(getActivity(), ChangePasswordActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyclerView2.setAdapter(adapter2);
        recyclerView2.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        // Returns at once when logged out; onResume fetches the badge again on later visits.
        getBadge();

        return view;
    }

    /**
     * On start.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Reads the flag with a default of false, so a missing preference counts as logged out and
        // the label shows the login prompt text.
        if (SharedPreferencesUtil.getBoolean(getActivity(), "login_state", false)) {
            userInf = new Gson().fromJson(SharedPreferencesUtil.getString(getActivity(),
                    "userInfo", ""), UserInfBean.DataBean.class);
            usernameTextView.setText(userInf.getName());
        } else {
            usernameTextView.setText("请登录");
        }
    }

    /**
     * 显示登录Xpop
     */
    public XPopup.Builder builder;

    /**
     * Builds a yes/no confirm dialog; "是" opens LoginActivity, and both answers mark hasXpop true.
     * The builder is kept in the public field above.
     */
    public void LoginEvent() {
        builder = new XPopup.Builder(getActivity());

        builder.asConfirm("温馨提示", "当前模块需登录才能访问，请问是否登录？",
                "否", "是",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        hasXpop = true;
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        hasXpop = true;
                    }
                }, false)
                .show();
    }

    /**
     * 退出当前账户
     */
    public void tuiChuAccount() {
        // Asks for confirmation before logging out; cancelling does nothing.
        new XPopup.Builder(getActivity())
                .asConfirm("温馨提示", "请问是否退出当前账号",
                        "否", "是",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                usernameTextView.setText("请登录");
                                // Only the flag is cleared; the saved "userInfo" JSON stays, but
                                // onStart and onResume ignore it while the flag is false.
                                SharedPreferencesUtil.putBoolean(getActivity(), "login_state", false);
                                // Blanks the first row's badge so a stale count does not linger
                                // after log-out.
                                list.get(0).setBadgeNum("");
                                adapter.notifyDataSetChanged();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false)
                .show();
    }


    @OnClick({R.id.XfjResultLinearLayout, R.id.xfjMydLinearLayout,
            R.id.usernameIcon, R.id.usernameTextView})
    public void onViewClicked(View view) {

        // Any of the four bound views prompts for login first when logged out, so the switch below
        // only runs for a logged-in user.
        if (!SharedPreferencesUtil.getBoolean(getActivity(), "login_state")) {
            hasXpop = false;
            LoginEvent();
            return;
        }

        switch (view.getId()) {
            case R.id.XfjResultLinearLayout:
                intent = new Intent(getActivity(), XfjResultRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.xfjMydLinearLayout:
                intent = new Intent(getActivity(), XfjMydRecordActivity.class);
                startActivity(intent);
                break;
            // Tapping either the name or the avatar opens the log-out confirmation.
            case R.id.usernameTextView:
                tuiChuAccount();
                break;
            case R.id.usernameIcon:
                tuiChuAccount();
                break;
            default:
                break;
        }
    }

    /**
     * 获取角标
     */
    public void getBadge() {

        // Skips the network call entirely while logged out, leaving any badge text as it is.
        if (!SharedPreferencesUtil.getBoolean(getActivity(), "login_state")) {
            return;
        }

        // The badge request sends no query parameters.
        HashMap params = new HashMap();
        NetWorkUtil.GET(getActivity(), false,
                "获取数据", ApiMethodUtil.api_badge, params, new NetWorkUtil.ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("获取角标", response);
                        try {
                            BadgeResultBean result = new Gson().fromJson(response, BadgeResultBean.class);
                            // Only code 0 updates the badge; other codes, and any parse failure
                            // caught below, leave it unchanged.
                            if (result.getCode() == 0) {
                                String ext2 = result.getData().getExt2();
                                // A zero count becomes an empty string: "0" gives a blank badge,
                                // while "3" is shown as "3" on the first row.
                                if (ext2.equals("0")) {
                                    ext2 = "";
                                }
                                list.get(0).setBadgeNum(ext2);
                                // The adapter must be told to redraw, because only the bean was
                                // changed.
                                adapter.notifyDataSetChanged();


                                Log.e("tester-badge", "-------------");

                                // Logs every row's badge value after the update.
                                for (MeBean bean : list
                                ) {
                                    Log.e("tester-badge", bean.badgeNum);
                                }


                                Log.e("tester-badge", "-------------");


                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(String response) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the fragment comes back to the foreground, for example after
        // LoginActivity closes, so both the name and the badge count are refreshed.
        if (SharedPreferencesUtil.getBoolean(getActivity(), "login_state", false)) {
            userInf = new Gson().fromJson(SharedPreferencesUtil.getString(getActivity(),
                    "userInfo", ""), UserInfBean.DataBean.class);
            usernameTextView.setText(userInf.getName());
            getBadge();
        } else {
            usernameTextView.setText("请登录");
        }
    }
}
