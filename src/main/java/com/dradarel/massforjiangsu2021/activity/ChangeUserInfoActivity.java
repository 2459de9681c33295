/*
 * Shows a form for editing the signed-in user's profile, filled in from the profile JSON cached in
 * shared preferences under "userInfo", and sends the edited fields to the server. onCreate picks a
 * layout and binds the views. It then parses the cached profile into userBean, fills the fields,
 * seeds lastAddressBean from the cached region, and fetches the type list to show the name
 * matching prop6. Tapping the address field opens one reusable AddressView popup, and its confirm
 * callback updates lastAddressBean. Tapping regBtn runs submitEvent. On success, submitEvent waits
 * one second and calls getUserInf, which re-downloads the profile, rewrites the cache and closes
 * the screen after another second.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.AddressResultBean;
import com.dradarel.massforjiangsu2021.bean.CommonBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.bean.ZjlxResultBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.EditLimitUtil;
import com.dradarel.massforjiangsu2021.util.LimitReg;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.view.AddressView;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.lxj.xpopup.XPopup;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tech.gujin.toast.ToastUtil;

public class ChangeUserInfoActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.xmMaterialEditText)
    MaterialEditText xmMaterialEditText;
    @BindView(R.id.zjlxTextView)
    MaterialEditText zjlxTextView;
    @BindView(R.id.zjhmMaterialEditText)
    MaterialEditText zjhmMaterialEditText;
    @BindView(R.id.selectAddressTextView)
    TextView selectAddressTextView;
    @BindView(R.id.xxzzMaterialEditText)
    MaterialEditText xxzzMaterialEditText;
    @BindView(R.id.hjMaterialEditText)
    MaterialEditText hjMaterialEditText;
    @BindView(R.id.dzyxMaterialEditText)
    MaterialEditText dzyxMaterialEditText;
    @BindView(R.id.regBtn)
    Button regBtn;
    /**
     * Parsed once in onCreate and read by every later step, so a "userInfo" entry must already be
     * cached before this screen opens; the field fills that follow dereference it directly.
     */
    UserInfBean.DataBean userBean;
    public AddressView addressView;
    /**
     * Region that submitEvent sends. It is seeded from the cached profile and replaced only when a
     * popup pick passes the level check in sureEvent.
     */
    public AddressResultBean.DataBean lastAddressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "isOld" preference chooses between two layouts. Both must contain every id bound
        // below, or binding fails.
        boolean isOld = Boolean.valueOf(SharedPreferencesUtil.getBoolean(mActivity, "isOld"));
        if (isOld == false) {
            setContentView(R.layout.activity_change_user_info);
        } else {
            setContentView(R.layout.activity_change_user_info_old);
        }
        // Must run after setContentView, because the bindings look the ids up in the layout just
        // inflated.
        ButterKnife.bind(this);
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("完善个人信息");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("您可以完善您的通讯地址、户籍、电子邮箱");
            }

            @Override
            public void rightTextEvent() {

            }
        };
        // Gson's fromJson returns null for an empty string, so a missing cache entry leaves
        // userBean null.
        userBean = new Gson().fromJson(SharedPreferencesUtil.getString(mActivity, "userInfo", ""), UserInfBean.DataBean.class);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(xxzzMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(hjMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(dzyxMaterialEditText, LimitReg.SpeChat_dzyx);
        // Concatenating with "" turns a null property into the visible text "null" instead of
        // throwing.
        xmMaterialEditText.setText("" + userBean.getName());
        zjhmMaterialEditText.setText("" + userBean.getSfzh());
        selectAddressTextView.setText("" + userBean.getProp15());
        xxzzMaterialEditText.setText("" + userBean.getProp4());
        hjMaterialEditText.setText("" + userBean.getProp3());
        dzyxMaterialEditText.setText("" + userBean.getEmail());
        // The region field shows prop15, and this seeds the matching bean, so submitting without
        // opening the popup still has a region object to read from.
        lastAddressBean = new AddressResultBean.DataBean();
        lastAddressBean.setXzqhdm(userBean.getProp16());
        lastAddressBean.setWtsdqc(userBean.getProp15());

        showZjlxList();//显示证件类型

    }

    /**
     * Fetches the type list and scans it in order; the first entry whose value equals
     * userBean.getProp6() sets the field text. If there is no match, or the response code is not
     * 0, the field is left empty.
     */
    public void showZjlxList() {
        //获取证件类型

        NetWorkUtil.GET(mActivity, true, "获取证件类型", ApiMethodUtil.api_zjlx, null, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("注册-获取证件类型", response);
                ZjlxResultBean listBean = new Gson().fromJson(response, ZjlxResultBean.class);
                if (listBean.getCode() == 0) {
                    for (ZjlxResultBean.DataBean b : listBean.getData()) {
                        if (b.getValue().equals(userBean.getProp6())) {
                            zjlxTextView.setText("" + b.getName());
                            break;
                        }
                    }
                }

            }

            @Override
            public void onError(final String e) {
                ToastUtil.show("获取证件类型获取失败");
            }
        });
    }


    /**
     * Tapping zjlxTextView does nothing; the type shown there is only set by showZjlxList.
     */
    @OnClick({R.id.zjlxTextView, R.id.selectAddressTextView, R.id.regBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zjlxTextView:
                break;
            case R.id.selectAddressTextView:
                //点击弹出选择地址
                if (addressView == null) {
                    addressView = new AddressView(ChangeUserInfoActivity.this, ChangeUserInfoActivity.this);
                    addressView.sureBack = new AddressView.SureBack() {
                        @Override
                        public void sureEvent(String address, AddressResultBean.DataBean addressBean) {
                            //点击确认处理
                            if (addressBean.getCj() != 3) {//选择到区一级就可以提交
                                ToastUtil.show("请至少选择至县区一级");
                                return;
                            }
                            selectAddressTextView.setText(address);
                            lastAddressBean = addressBean;
                        }
                    };
                }
                new XPopup.Builder(this).asCustom(addressView).show();
                break;
            case R.id.regBtn://提交
                submitEvent();
                break;
        }
    }

    /**
     * Sends email, prop3 and prop4 from the fields and prop16 from lastAddressBean.getBtWtsddm(),
     * all trimmed where they come from text, with no local validation.
     */
    public void submitEvent() {
        Map<String, Object> body_inf = new HashMap<>();
        body_inf.put("email", dzyxMaterialEditText.getText().toString().trim());
        body_inf.put("prop16", lastAddressBean.getBtWtsddm());
        body_inf.put("prop3", hjMaterialEditText.getText().toString().trim());
        body_inf.put("prop4", xxzzMaterialEditText.getText().toString().trim());
        String strEntity = new Gson().toJson(body_inf);
        RequestBody body_string = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        NetWorkUtil.POST_body(mActivity, true, "提交", ApiMethodUtil.api_userInfo_Change, body_string, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("完善个人信息-提交", response);
                CommonBean bean = new Gson().fromJson(response, CommonBean.class);
                if (bean.getCode() == 0) {
                    // The one-second delay comes before the success toast and the profile refresh.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("修改个人信息成功");
                            //存储用户信息
                            getUserInf();
                        }
                    }, 1000);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            public void onError(final String error) {
                ToastUtil.show("完善个人信息提交失败");
            }
        });
    }

    /**
     * Re-reads the profile from the server so the cache reflects the saved changes. The screen
     * closes only when the code is 0; any other code leaves it open with no message.
     */
    public void getUserInf() {
        Map<String, String> body_inf = new HashMap<>();
        NetWorkUtil.GET(mActivity, false, "更新本地用户信息", ApiMethodUtil.api_userInfo, body_inf, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("获取用户信息", response);
                UserInfBean userInfBean = new Gson().fromJson(response, UserInfBean.class);
                if (userInfBean.getCode() == 0) {
                    //存储用户信息
                    SharedPreferencesUtil.putString(mActivity, "userInfo", new Gson().toJson(userInfBean.getData()));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }

            }

            @Override
            public void onError(final String e) {
                // A network failure here leaves the screen open even though the change itself
                // already succeeded.
                ToastUtil.show("登录失败");
            }
        });
    }
}
