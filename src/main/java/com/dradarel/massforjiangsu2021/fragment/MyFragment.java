/*
 * Builds the personal-center screen. On view creation it binds views, fills two vertical lists of
 * menu rows, and attaches click handlers that map each row position to an activity. Most of those
 * handlers are gated by the "login_state" flag in shared preferences; when the flag is false, a
 * confirm dialog offers to open LoginActivity instead. onStart and onResume read the flag and the
 * stored "userInfo" JSON to show the user's name or "请登录". onResume also refreshes the first row's
 * badge through a network GET, and logging out clears both the flag and that badge.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.Map;

import tech.gujin.toast.ToastUtil;

/**
 * 个人中心fragment
 */
public class MyFragment extends Fragment {
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    @BindView(R.id.usernameTextView)
    TextView usernameTextView;

    @BindView(R.id.XfjResultLinearLayout)
    LinearLayout XfjResultLinearLayout;

    @BindView(R.id.xfjMydLinearLayout)
    LinearLayout xfjMydLinearLayout;

    @BindView(R.id.badge1TextView)
    TextView badge1TextView;

    @BindView(R.id.badge2TextView)
    TextView badge2TextView;

    /**
     * One Intent field is shared by every click handler and is reassigned just before each
     * startActivity call.
     */
    Intent intent;
    /**
     * list backs adapter (recyclerView) and list2 backs adapter2 (recyclerView2). The click
     * handlers switch on positions in these lists, so reordering the add calls changes which
     * activity a row opens.
     */
    private List<MeBean> list = new ArrayList<>();
    private List<MeBean> list2 = new ArrayList<>();
    private MeAdapter adapter,adapter2;
    /**
     * Holds the builder of the most recent login dialog created by LoginEvent.
     */
    public XPopup.Builder builder;
    /**
     * Reset to false before a login prompt may appear, and set to true once the user confirms or
     * cancels the login dialog.
     */
    public Boolean hasXpop=false;


    public MyFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // 绑定注解到该Fragment上
        ButterKnife.bind(this, view);
        // Sets the navigation bar's title text and background color.
        navView.navTitle.setText("个人中心");
        navView.view.setBackgroundColor(Color.parseColor("#107db8"));

        // The lists are fields that outlive the fragment's view, so onCreateView can run again on
        // the same instance. Clearing first keeps the rows from doubling each time the view is
        // rebuilt.
        list.clear();
        list.add(new MeBean("待评价", R.mipmap.me_pj,false));
        list.add(new MeBean("投诉记录", R.mipmap.me_tsjl,false));
        list.add(new MeBean("建议记录", R.mipmap.me_jyjl,false));


        list2.clear();
        list2.add(new MeBean("完善个人资料", R.mipmap.me_wsgrzl,true));
        list2.add(new MeBean("重新绑定手机号码", R.mipmap.me_cxbdsjhm,false));
        list2.add(new MeBean("密码修改", R.mipmap.me_mmxg,false));
        list2.add(new MeBean("退出登录", R.mipmap.me_tuichu,false));
        list2.add(new MeBean("账号注销", R.mipmap.me_tuichu,false));

        // A staggered grid with a single span lays rows out as one vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MeAdapter(R.layout.item_me, list,getActivity());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // All three rows in the first list require login. When logged out, the login
                // dialog is shown and the switch is never reached.
                if(!SharedPreferencesUtil.getBoolean(getActivity(),"login_state")){
                LoginEvent();
                return;
                }
                switch (position){
                    case 0:
                        // Row 0 opens the same activity as a tap on xfjMydLinearLayout.
                        intent=new Intent(getActivity(), XfjMydRecordActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent=new Intent(getActivity(), TouSuRecordActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                    intent=new Intent(getActivity(), JianYiRecordActivity.class);
                    startActivity(intent);
                    break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter2 = new MeAdapter(R.layout.item_me, list2,getActivity());
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                hasXpop=false;
                // Positions 3 and 4 are checked before the general login gate because, when logged
                // out, they show a toast rather than the login dialog. For example, a logged-out
                // tap on row 3 shows "当前无任何账号登录", while a tap on row 1 opens the login dialog.
                if(position==3){
                    if(SharedPreferencesUtil.getBoolean(getActivity(),"login_state")){ //当前是否登录
                        // The flag is only cleared after the user confirms in tuiChuAccount's
                        // dialog.
                        tuiChuAccount();
                    }else {
                        ToastUtil.show("当前无任何账号登录");
                    }
                    return;
                }else if(position==4){
                    if(SharedPreferencesUtil.getBoolean(getActivity(),"login_state")){ //当前是否登录
                        // Position 4 only opens ZhuXiaoTipActivity; nothing in this handler
                        // changes login state.
                        intent = new Intent(getActivity(), ZhuXiaoTipActivity.class);
                        startActivity(intent);
                    }else {
                        ToastUtil.show("当前无任何账号登录");
                    }
                    return;
                }

                if(!SharedPreferencesUtil.getBoolean(getActivity(),"login_state")){ //当前是否登录
                    LoginEvent();
                    return;
                }
                // Only positions 0 to 2 get here, and only while logged in.
                switch (position){
                    case 0:
                        intent = new Intent(getActivity(), ChangeUserInfoActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), BindNewMobileActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), ChangePasswordActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        recyclerView2.setAdapter(adapter2);
        recyclerView2.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // getBadge returns early when logged out, so a logged-out user triggers no request here. A
        // logged-in user gets a request here and a second one from onResume when the fragment
        // first appears.
        getBadge();
        return view;
    }

    /**
     * Refilled from the stored "userInfo" JSON on every onStart and onResume while logged in.
     */
    UserInfBean.DataBean userInf;
    @Override
    public void onStart() {
        super.onStart();
        // 获取登录状态
        if (SharedPreferencesUtil.getBoolean(getActivity(), "login_state", false)) {
             // The stored JSON is parsed anew on each start, so profile changes saved elsewhere
             // show up when the user returns to this screen.
             userInf = new Gson().fromJson(SharedPreferencesUtil.getString(getActivity(), "userInfo", ""), UserInfBean.DataBean.class);
            usernameTextView.setText(userInf.getName());
        } else {
            usernameTextView.setText("请登录");
        }
    }

    /**
     * Shows a confirm dialog with "否" and "是". "是" starts LoginActivity; either choice sets
     * hasXpop to true.
     */
    public void LoginEvent() {
        builder = new XPopup.Builder(getActivity());
        builder.asConfirm("温馨提示", "当前模块需登录才能访问，请问是否登录？", "否", "是",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MyFragment.this.hasXpop=true;
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        MyFragment.this.hasXpop=true;
                    }
                }, false)
                .show();
    }


    /**
     * On confirm, resets the header to "请登录", writes login_state false, and blanks the first row's
     * badge. Only the flag is changed, and the "userInfo" string stays in preferences. Cancel does
     * nothing.
     */
    public void tuiChuAccount() {
        new XPopup.Builder(getActivity())
                .asConfirm("温馨提示", "请问是否退出当前账号" ,"否", "是", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                MyFragment.this.usernameTextView.setText("请登录");
                SharedPreferencesUtil.putBoolean(getActivity(), "login_state", false);
                // Row 0 is the one whose badge getBadge fills, so it is cleared here and the
                // adapter is told to redraw.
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





    //点击事件
    @OnClick({R.id.usernameIcon, R.id.usernameTextView,R.id.xfjMydLinearLayout,R.id.XfjResultLinearLayout})
    public void onViewClicked(View view) {
        // This gate runs before the switch, so when logged out every bound view leads to the login
        // dialog, including the name and the icon.
        if(!SharedPreferencesUtil.getBoolean(getActivity(), "login_state")){
            hasXpop=false;
            LoginEvent();
            return;
        }
        switch (view.getId()) {
            // While logged in, tapping either the icon or the name offers logout.
            case R.id.usernameIcon:
                tuiChuAccount();
                break;
            case R.id.usernameTextView:
                tuiChuAccount();
                break;
            case R.id.xfjMydLinearLayout:
                intent = new Intent(getActivity(), XfjMydRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.XfjResultLinearLayout:
                intent = new Intent(getActivity(), XfjResultRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Skips the request when logged out. Otherwise it sends a GET to ApiMethodUtil.api_badge with
     * an empty parameter map and parses the JSON reply as a BadgeResultBean.
     */
    public void getBadge() {
        if(!SharedPreferencesUtil.getBoolean(getActivity(), "login_state")){
            return;
        }
        Map<String, Object> requestMap = new HashMap<String, Object>();
        NetWorkUtil.GET(getActivity(), false, "获取数据", ApiMethodUtil.api_badge, requestMap, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("获取角标",result);
                try {
                    BadgeResultBean bResult=new Gson().fromJson(result,BadgeResultBean.class);
                    // Only code 0 updates the badge; any other code leaves the row as it was.
                    if(bResult.getCode()==0){
                        // The count arrives as a string, and "0" is turned into an empty string so
                        // no number is shown. For example, "3" stays "3", while "0" becomes "".
                        String ext2=bResult.getData().getExt2();

                        //角标
                        ext2=ext2.equals("0")?"":ext2;
                        // Only the first row of the first list carries a badge; the rows of list2
                        // are never given one here.
                        list.get(0).setBadgeNum(ext2);
                        adapter.notifyDataSetChanged();
                        Log.e("dev-badge","-------------");
                        // Logs every row's badge between two separator lines.
                        for(MeBean mb:list){
                            Log.e("dev-badge",mb.badgeNum);
                        }
                        Log.e("dev-badge","-------------");
                    }else{
                        return;
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onError(String errorMsg) {
            }
        });
    }


    /**
     * Runs after onStart each time the fragment becomes active, so coming back from a record or
     * login screen refetches the badge while logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 获取登录状态
        if (SharedPreferencesUtil.getBoolean(getActivity(), "login_state", false)) {
             userInf = new Gson().fromJson(SharedPreferencesUtil.getString(getActivity(), "userInfo", ""), UserInfBean.DataBean.class);
            usernameTextView.setText(userInf.getName());
            getBadge();
        } else {
            usernameTextView.setText("请登录");
        }
    }

}
