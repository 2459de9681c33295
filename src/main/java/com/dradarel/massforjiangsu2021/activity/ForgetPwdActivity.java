/*
 * Resets a password in three server calls that share the captcha state. tupianEvent runs on open
 * and on each tap of the image button; it loads a base64 image captcha, shows it on the button and
 * keeps its data in lastTupianData. duanxinEvent checks the phone number and the typed captcha,
 * then posts them with that captcha's key to request an SMS code, and on success starts a
 * countdown on the SMS button. submitEvent checks every field, confirms the two passwords match,
 * posts phone, passwords and SMS code, and closes the screen a second after a zero response code.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.CommonBean;
import com.dradarel.massforjiangsu2021.bean.DuanXinResultBean;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.CountDownButtonHelper;
import com.dradarel.massforjiangsu2021.util.ImageUtil;
import com.dradarel.massforjiangsu2021.util.MobileNumUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.StaticData;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tech.gujin.toast.ToastUtil;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.sjhMaterialEditText)
    MaterialEditText sjhMaterialEditText;
    @BindView(R.id.tupianMaterialEditText)
    MaterialEditText tupianMaterialEditText;
    @BindView(R.id.tupianBtn)
    Button tupianBtn;
    @BindView(R.id.duanxinMaterialEditText)
    MaterialEditText duanxinMaterialEditText;
    @BindView(R.id.duanxinBtn)
    Button duanxinBtn;
    @BindView(R.id.mmMaterialEditText)
    MaterialEditText mmMaterialEditText;
    @BindView(R.id.mm2MaterialEditText)
    MaterialEditText mm2MaterialEditText;
    @BindView(R.id.submitBtn)
    LinearLayout submitBtn;
    /**
     * Null until a captcha loads, and replaced on each successful refresh, so the key sent always
     * belongs to the image last shown; a failed refresh keeps the previous one.
     */
    public TuPianResultBean.DataBean lastTupianData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("重置密码");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("您可以在该模块重新设置密码");
            }

            @Override
            public void rightTextEvent() {

            }
        };
        // The captcha is requested right away so it is already on screen before the user asks for
        // an SMS code.
        tupianEvent();
    }

    public void tupianEvent() {
        Map<String, Object> body_inf = new HashMap<>();
        NetWorkUtil.GET(mActivity, false, "加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, body_inf, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                TuPianResultBean tuPianResultBean = new Gson().fromJson(response, TuPianResultBean.class);
                if (tuPianResultBean.getCode() == 0) {
                    String tupianStr = tuPianResultBean.getData().getImg();
                    // Only the prefix is removed, so the decoder gets the bare base64 payload.
                    tupianStr = tupianStr.replace("data:image/png;base64,", "");
                    Drawable drawable = ImageUtil.base64ToDrawable(tupianStr);

                    // The image becomes the button background and the label is cleared so it does
                    // not cover it; the same button refreshes the captcha when tapped.
                    tupianBtn.setBackground(drawable);
                    tupianBtn.setText("");
                    lastTupianData = tuPianResultBean.getData();
                } else {
                    ToastUtil.show("图片验证码获取失败");
                }
            }

            @Override
            public void onError(final String e) {
                ToastUtil.show("图片验证码获取失败");
            }
        });
    }

    /**
     * Checks run in order: phone format, then non-empty captcha text, then a loaded captcha. The
     * first failure shows a toast and sends nothing.
     */
    public void duanxinEvent() {
        Map<String, String> body_inf = new HashMap<>();
        if (!MobileNumUtil.isPhone(sjhMaterialEditText.getText().toString())) {
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if (tupianMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入图形验证码");
            return;
        }
        // With no captcha loaded yet, this starts a fresh load and returns, so the user has to tap
        // again once the image appears.
        if (lastTupianData == null) {
            ToastUtil.show("请先获取图形验证码");
            tupianEvent();
            return;
        }
        // The phone is sent untrimmed here, while the captcha text is trimmed.
        body_inf.put("sjh", sjhMaterialEditText.getText().toString());//手机号
        body_inf.put("captcha", tupianMaterialEditText.getText().toString().trim());//图形验证码
        body_inf.put("captchaKey", lastTupianData.getCaptchaKey());//图片验证key
        String strEntity = new Gson().toJson(body_inf);
        RequestBody body_string = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        NetWorkUtil.POST_body(mActivity, true, "获取验证码", ApiMethodUtil.api_sms_forgetPwd, body_string, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("注册-短信", response);
                DuanXinResultBean duanXinResultBean = new Gson().fromJson(response, DuanXinResultBean.class);
                if (duanXinResultBean.getCode() == 0) {
                    ToastUtil.show(duanXinResultBean.getData());

                    //发送短信成功，开始倒计时
                    CountDownButtonHelper helper = new CountDownButtonHelper(duanxinBtn, "重新获取", "", StaticData.countDown, 1);
                    // The finish callback is empty; once the countdown ends, the button state is
                    // whatever CountDownButtonHelper leaves.
                    helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {

                        }
                    });
                    helper.start();

                } else {
                    ToastUtil.show(duanXinResultBean.getMsg());
                }
            }

            @Override
            public void onError(final String e) {
                ToastUtil.show("短信验证码获取失败");
            }
        });
    }


    @OnClick({R.id.duanxinBtn, R.id.submitBtn, R.id.tupianBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.duanxinBtn:
                duanxinEvent();
                break;
            case R.id.tupianBtn:
                //刷新图形验证码
                tupianEvent();
                break;
            case R.id.submitBtn:
                //点击提交密码
                submitEvent();
                break;
        }
    }

    /**
     * The same first-failure-stops rule applies here. The captcha text must be non-empty but is
     * not sent, and only the SMS code from the earlier step carries that check.
     */
    public void submitEvent() {
        if (!MobileNumUtil.isPhone(sjhMaterialEditText.getText().toString())) {
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if (tupianMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入图形验证码");
            return;
        }
        if (duanxinMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入短信验证码");
            return;
        }

        if (mmMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入新密码");
            return;
        }
        if (mm2MaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请确认新密码");
            return;
        }
        // The comparison uses the untrimmed text, but the values are sent trimmed. For example,
        // "abc" and "abc " are rejected as different, while "abc " and "abc " pass and are both
        // sent as "abc".
        if (!mm2MaterialEditText.getText().toString().equals(mmMaterialEditText.getText().toString())) {
            ToastUtil.show("2次密码不一致");
            return;
        }
        Map<String, String> body_inf = new HashMap<>();
        body_inf.put("sjh", sjhMaterialEditText.getText().toString().trim());
        body_inf.put("password", mmMaterialEditText.getText().toString().trim());
        body_inf.put("passwordOnceMore", mm2MaterialEditText.getText().toString().trim());
        body_inf.put("smsCode", duanxinMaterialEditText.getText().toString().trim());

        String strEntity = new Gson().toJson(body_inf);
        RequestBody body_string = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        NetWorkUtil.POST_body(mActivity, true, "提交", ApiMethodUtil.api_forgetPwd, body_string, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("密码修改-提交", response);
                CommonBean bean = new Gson().fromJson(response, CommonBean.class);
                if (bean.getCode() == 0) {
                    // A zero code closes the screen after one second with no success toast; any
                    // other code shows the server's message and keeps the form filled in.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            public void onError(final String error) {
                ToastUtil.show("密码修改失败");
            }
        });
    }
}
