/*
 * Shows the signed-in user's cached profile, lists related old accounts from the server, lets the
 * user pick one and sends a request to merge it. onCreate fills the profile labels, sets up the
 * nav bar and list, then starts two independent GET requests: getData fills the list shared with
 * the adapter, and tipEvent fills the notice text. The row click handler keeps a single entry
 * flagged as selected. onViewClicked reads that flag, requires the notice checkbox, and sends the
 * chosen account's id. On success it waits two seconds before closing this screen and the
 * PerfectOldAccounActivity screen.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.AccountAdapter;
import com.dradarel.massforjiangsu2021.bean.CommonBean;
import com.dradarel.massforjiangsu2021.bean.OldAccountListResultBean;
import com.dradarel.massforjiangsu2021.bean.TipBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.CacheActivity;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.qsinong.qlog.QLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.gujin.toast.ToastUtil;

public class MergeAccountActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.TextView)
    TextView TextView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;
    @BindView(R.id.submitBtn)
    LinearLayout submitBtn;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.lmr_name)
    TextView lmrName;
    @BindView(R.id.lmr_idcard)
    TextView lmrIdcard;
    @BindView(R.id.lmr_address)
    TextView lmrAddress;
    /**
     * Parsed from the JSON cached under "userInfo" and used only to fill the three profile labels.
     */
    UserInfBean.DataBean userBean;

    /**
     * Account picked at submit time; onViewClicked sets it and reads its yhid to build the merge
     * request.
     */
    public OldAccountListResultBean.DataBean accountBean;

    private AccountAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll
     * and then notified rather than reassigned.
     */
    private List<OldAccountListResultBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_account);
        ButterKnife.bind(this);
        // Reads the cached profile JSON, with an empty string as the default when nothing is
        // stored.
        userBean = new Gson().fromJson(SharedPreferencesUtil.getString(mActivity, "userInfo", ""), UserInfBean.DataBean.class);
        lmrName.setText(userBean.getName());
        lmrIdcard.setText(userBean.getSfzh());
        lmrAddress.setText(userBean.getSjh());

        navView.navTitle.setText("账号管理");
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("欢迎使用合并账号功能");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        // A span count of 1 gives a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new AccountAdapter(R.layout.item_account, list);
        adapter.enableSwipeItem();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_click:
                        // Clearing every flag before setting the clicked one keeps the selection
                        // single: clicking row 2 after row 0 leaves only row 2 flagged.
                        for (OldAccountListResultBean.DataBean bean:list){
                            bean.selected=false;
                        }
                        list.get(position).selected=true;
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        getData();
        tipEvent();
    }
    public void getData(){
        Map<String,Object> map=new HashMap<>();
        // The parameter map is empty, so no extra parameters are added to this request.
        NetWorkUtil.GET(mActivity, false, "获取相关账号数据", ApiMethodUtil.api_oldAccountList, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                QLog.i(response);
                try {
                    OldAccountListResultBean jsonBean = new Gson().fromJson(response, OldAccountListResultBean.class);
                    // A code of 0 counts as success; the list is cleared before adding, so a
                    // repeated fetch replaces the rows instead of appending duplicates.
                    if (jsonBean.getCode()==0){
                        list.clear();
                        list.addAll(jsonBean.getData());
                        adapter.notifyDataSetChanged();
                    }else {
                        ToastUtil.show("获取相关账号数据失败");
                    }
                }catch (Exception e){
                    // This also catches a null data field, because ArrayList.addAll throws a
                    // NullPointerException on null.
                    ToastUtil.show("数据解析异常:"+e.getLocalizedMessage());
                }
            }
            @Override
            public void onError(String msg) {
                ToastUtil.show("获取相关账号数据失败");
            }
        });
    }



    @OnClick(R.id.submitBtn)
    public void onViewClicked() {
        //先检测是否已选择账号
        for (OldAccountListResultBean.DataBean bean:list){
            // The click handler leaves at most one row flagged, so this loop picks up that row.
            if (bean.selected==true){
                accountBean=bean;
            }
        }
        if (accountBean==null){
            ToastUtil.show("请选择已存在的账号");
            return;
        }
        //检测是否勾选注意事项
        if (!checkbox.isChecked()){
            ToastUtil.show("请阅读完注意事项后并勾选");
            return;
        }


        Map<String, Object> map = new HashMap<String, Object>();
        // The chosen account's yhid is sent as the mergeUserId parameter.
        map.put("mergeUserId", accountBean.getYhid());

        NetWorkUtil.GET(mActivity, true, "合并账号", ApiMethodUtil.api_oldAccount_hebing, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("合并账号", response);
                CommonBean jsonBean = new Gson().fromJson(response, CommonBean.class);
                // When the code is not 0, the server's own message is shown instead of a fixed
                // text.
                if (jsonBean.getCode() == 0) {
                    ToastUtil.show("请使用合并后的账号进行登录");
                    Handler handler=new Handler();
                    Runnable runnable=new Runnable() {
                        @Override
                        public void run() {
                            CacheActivity.finishSingleActivityByClass(PerfectOldAccounActivity.class);
                            finish();
                        }
                    };

                    // The 2000 ms delay gives the toast time to show before this screen and the
                    // PerfectOldAccounActivity screen close.
                    handler.postDelayed(runnable, 2000);

                } else
                    ToastUtil.show(jsonBean.getMsg());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show("合并账号失败");
            }
        });
    }
    public void tipEvent() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Failures are ignored here, so the notice view keeps its layout text if the request or
        // the server code fails.
        NetWorkUtil.GET(mActivity, false, "合并账号", ApiMethodUtil.api_oldAccount_hebing_tip, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("合并账号", response);
                TipBean jsonBean = new Gson().fromJson(response, TipBean.class);
                if (jsonBean.getCode() == 0) {
                    TextView.setText(jsonBean.getData());

                }

            }

            @Override
            public void onError(String msg) {
            }
        });
    }


}
