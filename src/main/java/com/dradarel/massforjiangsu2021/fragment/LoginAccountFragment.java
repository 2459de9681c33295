/*
 * Runs the login screen. onCreateView binds the views and limits their input, onResume fetches a
 * fresh captcha image, and onViewClicked dispatches the buttons. The password route goes through
 * submitEvent. The one-tap route goes through GenAuthnHelper.loginAuth and then submitEvent_token.
 * Both save a token and call getUserInf, which stores the user info and either opens
 * PerfectOldAccounActivity or marks the login and finishes the activity. lastTupianData is the
 * state these steps share: tupianEvent writes it, and submitEvent needs it before it will post.
 * Failed steps reset the captcha by calling tupianEvent and emptying yzmMaterialEditText.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.ForgetPwdActivity;
import com.dradarel.massforjiangsu2021.activity.PerfectOldAccounActivity;
import com.dradarel.massforjiangsu2021.activity.PerfectQuickLoginAccountActivity;
import com.dradarel.massforjiangsu2021.activity.RegActivity;
import com.dradarel.massforjiangsu2021.activity.YinSiActivity;
import com.dradarel.massforjiangsu2021.bean.LoginData;
import com.dradarel.massforjiangsu2021.bean.QuickLoginData;
import com.dradarel.massforjiangsu2021.bean.QuickLoginResultBean;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.EditLimitUtil;
import com.dradarel.massforjiangsu2021.util.ImageUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.util.TextViewUtils;
import com.dradarel.massforjiangsu2021.util.XClickUtil;
import com.qsinong.qlog.QLog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import tech.gujin.toast.ToastUtil;

/**
 * Account and password login with an image captcha, plus one-tap login through GenAuthnHelper.
 * Either path stores a token under "token", then loads the user info, except that a one-tap
 * login whose returned token is empty opens PerfectQuickLoginAccountActivity instead.
 */
public class LoginAccountFragment extends Fragment {


    /**
     * These view fields are filled by LoginAccountFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView, and set back to null by its unbind.
     */
    @BindView(R.id.usernameMaterialEditText)
    MaterialEditText usernameMaterialEditText;
    @BindView(R.id.passwordMaterialEditText)
    MaterialEditText passwordMaterialEditText;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.forgetPwdTextView)
    TextView forgetPwdTextView;
    @BindView(R.id.regTextView)
    TextView regTextView;
    @BindView(R.id.localTextView)
    TextView localTextView;
    @BindView(R.id.yzmMaterialEditText)
    MaterialEditText yzmMaterialEditText;
    @BindView(R.id.tupianBtn)
    Button tupianBtn;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.checkboxTextView)
    TextView checkboxTextView;

    /**
     * Shared by the forgetPwdTextView and regTextView cases, which each overwrite it before
     * starting their activity.
     */
    Intent intent;

    /**
     * Null until the first successful captcha response and replaced only on later successes.
     * submitEvent reads its captchaKey.
     */
    public TuPianResultBean.DataBean lastTupianData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login_account, container, false);
        // Binding must come before the lines below, because they read the bound fields and would
        // find them null otherwise.
        ButterKnife.bind(this, view);

        // The same input filter goes on all three text fields, so whatever EditLimitUtil filters
        // out also applies to passwords and captcha text.
        EditLimitUtil.setEditTextInhibitInputSpeChat(usernameMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(passwordMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(yzmMaterialEditText);

        // Makes part of the consent text beside checkBox clickable, and a click there opens
        // YinSiActivity. The checkbox state itself is read only in submitEvent.
        TextViewUtils.setSpan(getActivity(), checkboxTextView, checkboxTextView.getText().toString(), false, R.color.color_theme, 6, 12, 16, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), YinSiActivity.class);
                getActivity().startActivity(intent);
            }
        });

        return view;
    }

    //图片验证码
    public void tupianEvent() {
        HashMap<String, String> hashMap = new HashMap<>();

        // Requests a new captcha with an empty parameter map. On code 0 the image becomes the
        // button background and lastTupianData is replaced. On a non-zero code or an error only a
        // toast shows, and any earlier lastTupianData stays.
        NetWorkUtil.GET(getActivity(), false, "加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, hashMap, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String data) {
                TuPianResultBean bean = new Gson().fromJson(data, TuPianResultBean.class);
                if (bean.getCode() == 0) {
                    // Only the base64 payload is passed on; for example
                    // "data:image/png;base64,XYZ" becomes "XYZ" before ImageUtil.base64ToDrawable
                    // decodes it.
                    Drawable drawable = ImageUtil.base64ToDrawable(bean.getData().getImg().replace("data:image/png;base64,", ""));
                    tupianBtn.setBackground(drawable);
                    // Any button label is removed so that only the image shows.
                    tupianBtn.setText("");
                    lastTupianData = bean.getData();
                } else {
                    ToastUtil.show("图片验证码获取失败");
                }
            }

            @Override
            public void onError(String data) {
                ToastUtil.show("图片验证码获取失败");
            }
        });
    }


    /**
     * One handler serves five views; the generated binding forwards each click here, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.loginBtn, R.id.forgetPwdTextView, R.id.regTextView, R.id.localTextView, R.id.tupianBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginBtn://提交
                submitEvent();
                break;
            case R.id.forgetPwdTextView:
                intent = new Intent(getActivity(), ForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.regTextView:
                intent = new Intent(getActivity(), RegActivity.class);
                startActivity(intent);
                break;
            case R.id.tupianBtn://图形验证码
                tupianEvent();
                break;
            case R.id.localTextView:
                // XClickUtil.isFastDoubleClick gets this view and 8 * 1000 = 8000; a true result
                // drops the click, so rapid repeat taps do not start several one-tap logins.
                if (XClickUtil.isFastDoubleClick(view, 8 * 1000)) break;
                final GenAuthnHelper authnHelper = GenAuthnHelper.getInstance(getActivity());

                // The theme is built and set on the helper before loginAuth is called, so it is
                // already in place when that call runs.
                GenAuthThemeConfig.Builder builder = new GenAuthThemeConfig.Builder();
                builder.setNumberSize(28, true);
                builder.setPrivacyState(true);
                builder.setPrivacyText(18, Color.parseColor("#111111"), R.color.color_theme, true, true);
                // 勾选框图标
                builder.setCheckBoxImgPath("umcsdk_check_image", "umcsdk_uncheck_image", 20, 20);
                GenAuthThemeConfig config = builder.build();
                authnHelper.setAuthThemeConfig(config);
                GenTokenListener listener = new GenTokenListener() {
                    @Override
                    public void onGetTokenComplete(int requestCode, JSONObject retJsonObj) {
                        Log.e("一键登录", retJsonObj.optString("resultCode"));
                        // The auth page is closed first, whatever the result, before any toast or
                        // follow-up request.
                        authnHelper.quitAuthActivity();
                        try {
                            //拿到登录用的token
                            QuickLoginResultBean bean = new Gson().fromJson(retJsonObj.toString(), QuickLoginResultBean.class);

                            // Only a resultCode string equal to "103000" goes on, and any other
                            // code shows desc. With that code but an empty token, nothing further
                            // happens. Any exception while parsing or reading the bean ends the
                            // callback with no message.
                            if (bean.getResultCode().equals("103000")) {
                                String tokenStr = bean.getToken();
                                if (tokenStr.length() > 0) {
                                    submitEvent_token(tokenStr);
                                }
                            } else {
                                ToastUtil.show(bean.desc);
                            }

                        } catch (Exception e) {

                        }
                    }
                };
                authnHelper.loginAuth(ApiMethodUtil.APP_ID, ApiMethodUtil.APP_KEY, listener);
                break;
        }
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and stops. Example: a
     * username of "  abc  " trims to length 3 and passes, while a 26-character trimmed username
     * fails the 25 limit. A missing lastTupianData is checked last, after the typed captcha and
     * the checkbox.
     */
    public void submitEvent() {
        if (usernameMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("证件号码/手机号不能为空");
        } else if (usernameMaterialEditText.getText().toString().trim().length() > 25) {
            ToastUtil.show("证件号码/手机号不能超过25个字符");
        } else if (yzmMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入图形验证码");
        } else if (!checkBox.isChecked()) {
            ToastUtil.show("请查看并同意《隐私政策》");
        } else if (lastTupianData == null) {
            ToastUtil.show("请先获取图形验证码");
            // Starts a fetch so a key exists for the next tap; this tap does not wait for it and
            // sends nothing.
            tupianEvent();
        } else {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("username", usernameMaterialEditText.getText().toString().trim());
            hashMap.put("password", passwordMaterialEditText.getText().toString().trim());
            hashMap.put("captchaKey", lastTupianData.getCaptchaKey());
            hashMap.put("captcha", yzmMaterialEditText.getText().toString().trim());

            // Gson turns the four trimmed strings into one JSON object, sent as the request body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(hashMap));

            NetWorkUtil.POST_body(getActivity(), true, "登录", ApiMethodUtil.api_login, body, new NetWorkUtil.ResultCallback() {
                @Override
                public void onSuccess(String data) {
                    QLog.e("登录-提交", "response received");
                    LoginData bean = new Gson().fromJson(data, LoginData.class);
                    if (bean.getCode() == 0) {
                        // The token is saved before getUserInf runs; if that request then fails,
                        // the token stays stored while login_state is never set.
                        SharedPreferencesUtil.putString(getActivity(), "token", bean.getData());
                        getUserInf();
                    } else {
                        // A rejected login refreshes the captcha and empties its field, so the
                        // next try pairs a new captchaKey with freshly typed text.
                        tupianEvent();
                        yzmMaterialEditText.setText("");
                        ToastUtil.show(bean.getMsg());
                    }
                }

                @Override
                public void onError(String data) {
                    ToastUtil.show("登录失败");
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes, including the first show and a return from an
        // activity started here, so a new captcha is requested and old typed text is cleared.
        tupianEvent();
        yzmMaterialEditText.setText("");
    }

    /**
     * Exchanges the token from GenAuthnHelper for the app's own token; unlike submitEvent, it
     * needs no captcha, checkbox or lastTupianData.
     */
    public void submitEvent_token(String token) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("loginToken", token);
        hashMap.put("appType", "android");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(hashMap));
        NetWorkUtil.POST_body(getActivity(), true, "登录", ApiMethodUtil.api_loginByToken, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String data) {
                QLog.e("登录-提交", "response received");
                QuickLoginData bean = new Gson().fromJson(data, QuickLoginData.class);
                if (bean.getCode() == 0) {
                    // A code-0 reply with an empty token stores nothing and opens
                    // PerfectQuickLoginAccountActivity, passing data.sjh under the "sjh" extra.
                    if (bean.data.token.length() > 0) {
                        SharedPreferencesUtil.putString(getActivity(), "token", bean.data.token);
                        getUserInf();
                    } else {
                        Intent intent = new Intent(getActivity(), PerfectQuickLoginAccountActivity.class);
                        intent.putExtra("sjh", bean.getData().sjh);
                        startActivity(intent);
                    }
                } else {
                    // Uses the same reset as submitEvent, which keeps a fresh captcha ready for a
                    // password attempt.
                    tupianEvent();
                    yzmMaterialEditText.setText("");
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            public void onError(String data) {
                ToastUtil.show("登录失败");
            }
        });
    }

    //获取用户信息
    public void getUserInf() {
        HashMap<String, String> hashMap = new HashMap<>();

        // Sends an empty parameter map. userInfo is stored as the JSON of getData() before isNew
        // is checked, so it is saved on both branches.
        NetWorkUtil.GET(getActivity(), true, "获取用户信息", ApiMethodUtil.api_userInfo, hashMap, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String data) {
                QLog.e("获取用户信息", data);
                UserInfBean bean = new Gson().fromJson(data, UserInfBean.class);
                if (bean.getCode() == 0) {
                    SharedPreferencesUtil.putString(getActivity(), "userInfo", new Gson().toJson(bean.getData()));
                    // isNew equal to "0" opens PerfectOldAccounActivity and leaves login_state and
                    // the host activity untouched; any other value counts as a completed login.
                    if (bean.getData().getIsNew().equals("0")) {
                        Intent intent = new Intent(getActivity(), PerfectOldAccounActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.show("登录成功");
                        SharedPreferencesUtil.putBoolean(getActivity(), "login_state", true);
                        // Finishes the host activity after 1000 ms. The Handler uses the looper of
                        // the thread running this callback, and the null check skips finish if the
                        // fragment was detached during the delay.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (getActivity() == null) return;
                                getActivity().finish();
                            }
                        }, 1000);
                    }
                } else {
                    tupianEvent();
                    yzmMaterialEditText.setText("");
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            public void onError(String data) {
                // A failed user-info request also resets the captcha, though the token saved
                // earlier is not removed.
                ToastUtil.show("登录失败");
                tupianEvent();
                yzmMaterialEditText.setText("");
            }
        });
    }

}
