/*
 * Runs the account-deactivation screen, which needs a picture code, then an SMS code, then a final
 * submit. onCreate picks a layout from the "isOld" preference, binds views, and shows the stored
 * phone number masked and read-only. tupianEvent fetches a picture code and keeps its data in
 * lastTupianData. duanxinEvent posts the typed picture code with that key to request an SMS code.
 * submitEvent sends the SMS code and, on success, logs the user out and closes this screen and the
 * tip screen.
 */
package com.dradarel.massforjiangsu2021.activity;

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
import com.dradarel.massforjiangsu2021.util.CacheActivity;
import com.dradarel.massforjiangsu2021.util.CountDownButtonHelper;
import com.dradarel.massforjiangsu2021.util.EditLimitUtil;
import com.dradarel.massforjiangsu2021.util.ImageUtil;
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

public class ZhuXiaoActivity extends BaseActivity {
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
    @BindView(R.id.submitBtn)
    Button submitBtn;
    /**
     * Parsed once in onCreate from the "userInfo" preference JSON; here it is only used for the
     * masked phone number.
     */
    UserInfBean.DataBean userBean;
    /**
     * Null until a picture-code fetch succeeds, and replaced on each later success. duanxinEvent
     * reads its captchaKey, so the key always belongs to the most recently shown picture.
     */
    public TuPianResultBean.DataBean lastTupianData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain every view ID bound below, because the generated binding
        // throws when a required view is missing.
        if (!Boolean.valueOf(SharedPreferencesUtil.getBoolean(mActivity, "isOld"))) {
            setContentView(R.layout.activity_zhu_xiao);
        } else {
            setContentView(R.layout.activity_zhu_xiao_old);
        }
        // Must come after setContentView, since binding looks the views up in the content view set
        // just before.
        ButterKnife.bind(this);
        Gson gson = new Gson();
        // getSjh() must return at least 7 characters, otherwise substring(7) throws.
        userBean = gson.fromJson(SharedPreferencesUtil.getString(mActivity, "userInfo", ""), UserInfBean.DataBean.class);
        String sjhStr = userBean.getSjh();
        // Masks characters 3 to 6, e.g. 13812345678 becomes 138****5678.
        sjhStr = sjhStr.substring(0, 3) + "****" + sjhStr.substring(7);
        sjhMaterialEditText.setText(sjhStr);
        // Disabled so the masked text is display only and cannot be edited or sent.
        sjhMaterialEditText.setEnabled(false);
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("账号注销");
        // The left nav button closes the screen, and the right one speaks the deactivation warning
        // aloud.
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("注销后无法恢复，请谨慎操作");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        //限制输入框 不能输入特殊字符
        EditLimitUtil.setEditTextInhibitInputSpeChat(sjhMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(tupianMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(duanxinMaterialEditText);
    }

    @OnClick({R.id.tupianBtn, R.id.duanxinBtn, R.id.submitBtn})
    public void onViewClicked(View view) {
        // All three buttons share this handler, and the view ID picks the action.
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

    public void tupianEvent() {
        Map<String, String> params = new HashMap<>();
        // The request has no parameters, and the response carries both the image and its
        // captchaKey.
        NetWorkUtil.GET(mActivity, false, "加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                TuPianResultBean tuPianResultBean = new Gson().fromJson(response, TuPianResultBean.class);
                if (tuPianResultBean.getCode() == 0) {
                    // Strips the data-URI prefix so only the base64 payload is decoded; if the
                    // prefix is absent, replace leaves the string unchanged.
                    String base64Str = tuPianResultBean.getData().getImg().replace("data:image/png;base64,", "");
                    Drawable drawable = ImageUtil.base64ToDrawable(base64Str);
                    // The picture becomes the button's background and its label is cleared;
                    // tapping it again fetches a new picture and key.
                    tupianBtn.setBackground(drawable);
                    tupianBtn.setText("");
                    lastTupianData = tuPianResultBean.getData();
                } else {
                    ToastUtil.show("图片验证码获取失败");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show("图片验证码获取失败");
            }
        });
    }

    public void duanxinEvent() {
        Map<String, String> params = new HashMap<>();
        // An empty picture-code field is checked first, then a missing key, so the user is asked
        // to type before a fetch is started.
        if (tupianMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入图形验证码");
            return;
        }
        if (lastTupianData == null) {
            ToastUtil.show("请先获取图形验证码");
            // Only starts the fetch; the user has to tap again once the picture arrives.
            tupianEvent();
            return;
        }
        // Sent as a JSON body, e.g. {"captcha":"ab12","captchaKey":"<key from the last fetch>"},
        // with the typed code trimmed.
        params.put("captcha", tupianMaterialEditText.getText().toString().trim());
        params.put("captchaKey", lastTupianData.getCaptchaKey());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new Gson()).toJson(params));
        NetWorkUtil.POST_body(mActivity, true, "获取验证码", ApiMethodUtil.api_duanxin_zhuxiao, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("注册-短信", response);
                DuanXinResultBean duanXinResultBean = new Gson().fromJson(response, DuanXinResultBean.class);
                // Code 0 means the SMS was requested, and the server's data string is shown as the
                // toast.
                if (duanXinResultBean.getCode() == 0) {
                    ToastUtil.show(duanXinResultBean.getData());

                    // 执行倒计时
                    CountDownButtonHelper helper = new CountDownButtonHelper(duanxinBtn, "重新获取", "",
                            StaticData.countDown, 1);
                    helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {

                        }
                    });
                    // Starts the countdown on duanxinBtn using StaticData.countDown; the finish
                    // listener does nothing.
                    helper.start();
                } else {
                    // On a rejected request the typed code is cleared and a new picture is
                    // fetched, so the next attempt pairs a fresh key with a fresh code.
                    tupianMaterialEditText.setText("");

                    tupianEvent();

                    ToastUtil.show(duanXinResultBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show("短信验证码获取失败");
            }
        });
    }

    public void submitEvent() {
        // The picture-code field must be non-empty, but only the SMS code is sent with this
        // request.
        if (tupianMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入图形验证码");
            return;
        }
        if (duanxinMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入短信验证码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("smsCode", duanxinMaterialEditText.getText().toString().trim());

        NetWorkUtil.GET(mActivity, true, "注销", ApiMethodUtil.api_zhuxiao, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("注销-提交", response);
                CommonBean commonBean = new Gson().fromJson(response, CommonBean.class);
                if (commonBean.getCode() == 0) {
                    ToastUtil.show("注销成功");
                    // new Handler() uses the looper of the thread running onSuccess, and the close
                    // steps wait 1000 ms after the success toast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Closes the tip screen that opened this one, so deactivation does not
                            // return the user to it.
                            CacheActivity.finishSingleActivityByClass(ZhuXiaoTipActivity.class);

                            // 退出登录
                            SharedPreferencesUtil.putBoolean(mActivity, "login_state", false);

                            // Finishing comes last, after login_state is cleared.
                            finish();
                        }
                    }, 1000L);

                } else {
                    ToastUtil.show(commonBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show("注销信息提交失败");
            }
        });
    }
}
