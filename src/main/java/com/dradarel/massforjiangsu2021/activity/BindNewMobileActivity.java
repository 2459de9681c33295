/*
 * Moves the account's bound mobile number to a new one in three network steps: load an image
 * captcha, request an SMS code for the new number using that captcha, then submit the password,
 * the number and the SMS code. onCreate picks one of two layouts from a stored flag, wires the nav
 * bar and input filters, and fetches the first captcha at once. lastTupianData carries the captcha
 * key from tupianEvent to duanxinEvent, so no SMS request is sent until a captcha has loaded. A
 * server rejection of the SMS request or of the submission clears the captcha field and fetches a
 * fresh captcha, while a successful submission leads to LoginActivity.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.CommonBean;
import com.dradarel.massforjiangsu2021.bean.DuanXinResultBean;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.CountDownButtonHelper;
import com.dradarel.massforjiangsu2021.util.EditLimitUtil;
import com.dradarel.massforjiangsu2021.util.ImageUtil;
import com.dradarel.massforjiangsu2021.util.MobileNumUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.util.StaticData;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tech.gujin.toast.ToastUtil;

public class BindNewMobileActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.mmMaterialEditText)
    MaterialEditText mmMaterialEditText;
    @BindView(R.id.newSjhMaterialEditText)
    MaterialEditText newSjhMaterialEditText;
    @BindView(R.id.tupianMaterialEditText)
    MaterialEditText tupianMaterialEditText;
    @BindView(R.id.tupianBtn)
    Button tupianBtn;
    @BindView(R.id.duanxinMaterialEditText)
    MaterialEditText duanxinMaterialEditText;
    @BindView(R.id.duanxinBtn)
    Button duanxinBtn;
    @BindView(R.id.submitBtn)
    Button submitBtn;


    /**
     * Latest captcha payload from tupianEvent. It is null until the first load succeeds, replaced
     * on each successful reload, and its captcha key must go with the typed captcha text in
     * duanxinEvent.
     */
    public TuPianResultBean.DataBean lastTupianData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Boolean.valueOf only boxes the stored flag; when it is set the alternate layout is
        // inflated. Both layouts must hold every id bound below, since the binding throws for a
        // missing required view.
        if(!Boolean.valueOf(SharedPreferencesUtil.getBoolean(mActivity,"isOld"))) {
            setContentView(R.layout.activity_bind_new_mobile);
        }else {
            setContentView(R.layout.activity_bind_new_mobile_old);
        }
        // Must come after setContentView, because the bound views are looked up in the window's
        // decor view and would not exist yet.
        ButterKnife.bind(this);

        navView.navLeft.setVisibility(View.VISIBLE);

        navView.navTitle.setText("重新绑定手机号码");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("请进行绑定新手机号码操作");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        EditLimitUtil.setEditTextInhibitInputSpeChat(mmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(newSjhMaterialEditText);
        // The captcha field gets a different filter from the other three fields.
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(tupianMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(duanxinMaterialEditText);

        // Loading a captcha right away means lastTupianData is normally set before the user asks
        // for an SMS code.
        tupianEvent();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty password, empty
     * number, invalid number, empty SMS code. The captcha is not checked here; it only gates the
     * SMS request.
     */
    public void submitEvent(){
        if (mmMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入密码");
            return;
        }
        if (newSjhMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入新的绑定手机号码");
            return;
        }
        if (!MobileNumUtil.isPhone(newSjhMaterialEditText.getText().toString())) {
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if (duanxinMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入短信验证码");
            return;
        }

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("password", mmMaterialEditText.getText().toString().trim());
        paramsMap.put("sjh", newSjhMaterialEditText.getText().toString().trim());
        paramsMap.put("smsCode", duanxinMaterialEditText.getText().toString().trim());
        // The map is sent as a JSON object body with keys password, sjh and smsCode, all trimmed.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(paramsMap));

        NetWorkUtil.POST_body(mActivity, true, "提交", ApiMethodUtil.api_userInfo_ChangeSjh, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("绑定手机号码-提交", response);
                CommonBean baseBean = new Gson().fromJson(response, CommonBean.class);
                // Code 0 means the number was changed; any other code shows the server's message.
                if (baseBean.getCode() == 0) {
                    ToastUtil.show("请重新登录");


                    // The login screen is opened one second later, giving the toast time to show.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            intent = new Intent(mActivity, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 1000);
                    finish();
                } else {
                    // After a failed submission the used captcha is cleared and replaced, and the
                    // SMS code field is emptied, so the user must request a new SMS code before
                    // retrying.
                    tupianMaterialEditText.setText("");
                    tupianEvent();
                    duanxinMaterialEditText.setText("");
                    ToastUtil.show(baseBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show("绑定手机号码失败");
            }
        });
    }

    /**
     * Fetches the user profile and, on code 0, caches its data as JSON under "userInfo" in shared
     * preferences, then closes the screen after one second; other codes change nothing.
     */
    public void getUserInf() {
        HashMap paramsMap = new HashMap<>();
        NetWorkUtil.GET(mActivity, true, "更新本地用户信息", ApiMethodUtil.api_userInfo, paramsMap, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("获取用户信息", response);
                UserInfBean userInfBean = new Gson().fromJson(response, UserInfBean.class);
                if (userInfBean.getCode() == 0) {
                    UserInfBean.DataBean dataBean = userInfBean.getData();

                    SharedPreferencesUtil.putString(mActivity, "userInfo", new Gson().toJson(dataBean));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);

                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show("登录失败");
            }
        });
    }




    /**
     * One handler serves all three buttons and dispatches on the view id; the binding class
     * registers it on each button.
     */
    @OnClick({ R.id.tupianBtn, R.id.duanxinBtn, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tupianBtn:
                tupianEvent();
                break;
            case R.id.duanxinBtn:
                duanxinEvent();
                break;
            case R.id.submitBtn:
                submitEvent();
                break;
        }
    }

    /**
     * On code 0 the image is decoded into the captcha button's background, the button text is
     * cleared and the payload is stored. On failure only a toast shows, and lastTupianData keeps
     * whatever it held before.
     */
    public void tupianEvent() {
        HashMap paramsMap = new HashMap<>();
        NetWorkUtil.GET(mActivity, false, "加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, paramsMap, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                TuPianResultBean tuPianResultBean = new Gson().fromJson(response, TuPianResultBean.class);
                if (tuPianResultBean.getCode() == 0) {
                    // The data-URI prefix is stripped so only the base64 payload reaches the
                    // decoder, e.g. "data:image/png;base64,XYZ" becomes "XYZ".
                    Drawable drawable = ImageUtil.base64ToDrawable(tuPianResultBean.getData().getImg().replace("data:image/png;base64,", ""));
                    tupianBtn.setBackground(drawable);
                    tupianBtn.setText("");
                    lastTupianData = tuPianResultBean.getData();
                } else {
                    ToastUtil.show("图片验证码获取失败");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show("图片验证码获取失败");
            }
        });
    }
    /**
     * Requests an SMS code for the new number. Guards, in order: a valid number, non-empty captcha
     * text, and a loaded captcha. If no captcha has loaded, one is fetched and the user must tap
     * again.
     */
    public void duanxinEvent() {

        Map<String, String> paramsMap = new HashMap<>();
        if (!MobileNumUtil.isPhone(newSjhMaterialEditText.getText().toString())) {
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if (tupianMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入图形验证码");
            return;
        }
        if (lastTupianData == null) {
            ToastUtil.show("请先获取图形验证码");
            tupianEvent();
            return;
        }
        // The number is sent untrimmed while the captcha text is trimmed; captchaKey ties the
        // typed text to the image the server issued.
        paramsMap.put("sjh", newSjhMaterialEditText.getText().toString());
        paramsMap.put("captcha", tupianMaterialEditText.getText().toString().trim());
        paramsMap.put("captchaKey", lastTupianData.getCaptchaKey());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(paramsMap));
        NetWorkUtil.POST_body(mActivity, true, "获取验证码",
                ApiMethodUtil.api_duanxin_userCenter_BindSJh, body, new NetWorkUtil.ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("注册-短信", response);
                        DuanXinResultBean duanXinResultBean = new Gson().fromJson(response, DuanXinResultBean.class);
                        if (duanXinResultBean.getCode() == 0) {
                            ToastUtil.show(duanXinResultBean.getData());
                            // On success the returned data text is shown and duanxinBtn runs a
                            // countdown of StaticData.countDown with the label "重新获取"; the finish
                            // listener does nothing.
                            CountDownButtonHelper helper = new CountDownButtonHelper(duanxinBtn, "重新获取", "", StaticData.countDown, 1);
                            helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                                @Override
                                public void finish() {
                                }
                            });
                            helper.start();
                        } else {
                            // A rejected SMS request also uses up the captcha, so the field is
                            // cleared and a new image loaded.
                            tupianMaterialEditText.setText("");
                            tupianEvent();
                            ToastUtil.show(duanXinResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show("短信验证码获取失败");
                    }
                });
    }




}
