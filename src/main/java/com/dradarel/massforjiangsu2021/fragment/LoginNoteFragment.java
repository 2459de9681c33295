/*
 * Runs a phone-number login that uses an SMS code and is gated by an image captcha. tupianEvent
 * fetches a captcha, shows it on tupianBtn and keeps its data in lastTupianData. duanxinEvent
 * sends the phone number, the typed captcha and that captchaKey to request an SMS code.
 * submitEvent posts the phone number and SMS code, saves the returned token, then calls
 * getUserInf. getUserInf stores the profile and either opens PerfectOldAccounActivity or records
 * login_state and closes the host activity. Most server refusals fetch a fresh captcha and clear
 * the typed codes, so the next attempt starts from new input.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.PerfectOldAccounActivity;
import com.dradarel.massforjiangsu2021.activity.RegActivity;
import com.dradarel.massforjiangsu2021.activity.YinSiActivity;
import com.dradarel.massforjiangsu2021.bean.DuanXinResultBean;
import com.dradarel.massforjiangsu2021.bean.LoginData;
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
import com.dradarel.massforjiangsu2021.util.TextViewUtils;
import com.qsinong.qlog.QLog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tech.gujin.toast.ToastUtil;

public class LoginNoteFragment extends Fragment {


    /**
     * View fields are filled by LoginNoteFragment_ViewBinding inside onCreateView and set back to
     * null when it unbinds, so they may only be touched while the view exists.
     */
    @BindView(R.id.usernameMaterialEditText)
    MaterialEditText usernameMaterialEditText;
    @BindView(R.id.yzmMaterialEditText)
    MaterialEditText yzmMaterialEditText;
    @BindView(R.id.tupianBtn)
    Button tupianBtn;
    @BindView(R.id.noteMaterialEditText)
    MaterialEditText noteMaterialEditText;
    @BindView(R.id.noteBtn)
    Button noteBtn;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.regTextView)
    TextView regTextView;
    /**
     * Reused only to hold the intent for the registration screen.
     */
    Intent intent;
    @BindView(R.id.checkboxTextView)
    TextView checkboxTextView;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    public LoginNoteFragment() {
        // Required empty public constructor
    }

    /**
     * Holds the latest captcha returned with code 0. It is null until the first success and keeps
     * its old value when a later fetch fails; duanxinEvent reads its captchaKey.
     */
    public TuPianResultBean.DataBean lastTupianData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_note, container, false);
        // Binding has to come before the lines below, because they use the bound edit texts and
        // text view.
        ButterKnife.bind(this, view);
        EditLimitUtil.setEditTextInhibitInputSpeChat(usernameMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(yzmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(noteMaterialEditText);
        // Styles part of the consent text with the theme color and makes it clickable, opening
        // YinSiActivity; the numeric arguments are passed through to TextViewUtils unchanged.
        TextViewUtils.setSpan(getActivity(), checkboxTextView, checkboxTextView.getText().toString(), false, R.color.color_theme, 6, 12,16, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), YinSiActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // Loads the first captcha as soon as the view exists; onResume requests another each time
        // the fragment resumes.
        tupianEvent();
        return view;
    }


    public void tupianEvent() {
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkUtil.GET(getActivity(), false, "加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                TuPianResultBean tuPianResultBean = new Gson().fromJson(result, TuPianResultBean.class);
                if (tuPianResultBean.getCode() == 0) {
                    // The response carries a data URI, so the PNG prefix is stripped before
                    // decoding; "data:image/png;base64,abc" becomes "abc".
                    Drawable drawable = ImageUtil.base64ToDrawable(tuPianResultBean.getData().getImg().replace("data:image/png;base64,", ""));
                    tupianBtn.setBackground(drawable);
                    // Clears the placeholder label so only the captcha image shows on the button.
                    tupianBtn.setText("");
                    // Saved only on success, which lets a failed refresh leave the previous key in
                    // place.
                    lastTupianData = tuPianResultBean.getData();
                } else {
                    ToastUtil.show("图片验证码获取失败");
                }
            }

            @Override
            public void onError(String result) {
                ToastUtil.show("图片验证码获取失败");
            }
        });
    }


    /**
     * Requests an SMS code. Its checks run in order: a valid phone number, then a non-empty
     * captcha, then an available captcha key. The first failing check shows a toast and stops.
     */
    public void duanxinEvent() {
        Map<String, String> params = new HashMap<String, String>();
        if (!MobileNumUtil.isPhone(usernameMaterialEditText.getText().toString())) {
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if (yzmMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入图形验证码");
            return;
        }
        // Without a stored key the request cannot be paired with a captcha, so one is fetched and
        // this click ends; the user must press the button again.
        if (lastTupianData == null) {
            ToastUtil.show("请先获取图形验证码");
            tupianEvent();
            return;
        }
        params.put("sjh", usernameMaterialEditText.getText().toString());
        params.put("captcha", yzmMaterialEditText.getText().toString().trim());
        params.put("captchaKey", lastTupianData.getCaptchaKey());
        // Sends the map as a JSON object with the keys sjh, captcha and captchaKey.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        NetWorkUtil.POST_body(getActivity(), true, "获取短信验证码", ApiMethodUtil.api_duanxin_login, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("注册-短信", result);
                DuanXinResultBean duanXinResultBean = new Gson().fromJson(result, DuanXinResultBean.class);
                if (duanXinResultBean.getCode() == 0) {
                    ToastUtil.show(duanXinResultBean.getData());
                    // The countdown on noteBtn starts only after the server accepts the request
                    // (code 0); a rejected or failed request leaves the button as it was.
                    CountDownButtonHelper countDownButtonHelper = new CountDownButtonHelper(noteBtn, "重新获取", "", StaticData.countDown, 1);
                    countDownButtonHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {

                        }
                    });
                    countDownButtonHelper.start();
                } else {
                    // A rejection replaces the captcha and empties its field, so the next try uses
                    // a new key with new input.
                    tupianEvent();
                    yzmMaterialEditText.setText("");
                    ToastUtil.show(duanXinResultBean.getMsg());
                }
            }

            @Override
            public void onError(String result) {
                ToastUtil.show("短信验证码获取失败");
            }
        });
    }

    /**
     * One handler serves all four clickable views and dispatches on the view id.
     */
    @OnClick({R.id.loginBtn, R.id.tupianBtn, R.id.noteBtn, R.id.regTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tupianBtn:
                tupianEvent();
                break;
            case R.id.noteBtn:
                duanxinEvent();
                break;
            case R.id.loginBtn:
                submitEvent();
                break;
            case R.id.regTextView:
                intent = new Intent(getActivity(), RegActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Logs in with the phone number and SMS code. The image captcha is not sent here; the request
     * goes out only if the phone number is valid, the code is non-empty and the consent checkbox
     * is ticked.
     */
    public void submitEvent() {
        if (!MobileNumUtil.isPhone(usernameMaterialEditText.getText().toString())) {
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if (noteMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入短信验证码");
            return;
        }
        if(!checkBox.isChecked()){
            ToastUtil.show("请查看并同意《隐私政策》");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("sjh", usernameMaterialEditText.getText().toString().trim());
        params.put("smsCode", noteMaterialEditText.getText().toString().trim());
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        NetWorkUtil.POST_body(getActivity(), true, "登录", ApiMethodUtil.api_login_sjhNote, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                LoginData loginData = new Gson().fromJson(result, LoginData.class);
                if (loginData.getCode() == 0) {
                    // The token is stored before getUserInf runs, so it is already saved when the
                    // profile request starts.
                    SharedPreferencesUtil.putString(getActivity(), "token", loginData.getData());
                    getUserInf();
                } else {
                    // A rejected login resets the whole flow: a new captcha, and both code fields
                    // cleared.
                    tupianEvent();
                    yzmMaterialEditText.setText("");
                    noteMaterialEditText.setText("");
                    ToastUtil.show(loginData.getMsg());
                }
            }

            @Override
            public void onError(String result) {
                ToastUtil.show("登录失败");
            }
        });
    }


    //获取用户信息
    public void getUserInf() {
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkUtil.GET(getActivity(), true, "获取用户信息", ApiMethodUtil.api_userInfo, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                QLog.e("获取用户信息", result);
                UserInfBean userInfBean = new Gson().fromJson(result, UserInfBean.class);
                if (userInfBean.getCode() == 0) {
                    // User info is stored before isNew is examined (MergeAccountActivity reads it).
                    // When isNew is "0", the user goes to PerfectOldAccounActivity without
                    // login_state being stored. Any other value completes the login.
                    SharedPreferencesUtil.putString(getActivity(), "userInfo", new Gson().toJson(userInfBean.getData()));
                    if (userInfBean.getData().getIsNew().equals("0")) {
                        Intent intent = new Intent(getActivity(), PerfectOldAccounActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.show("登录成功");
                        SharedPreferencesUtil.putBoolean(getActivity(), "login_state", true);
                        // The host activity is finished 1000 ms after the success toast.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().finish();
                            }
                        }, 1000);
                    }
                } else {
                    // Same reset as a rejected login, because the user is not logged in at this
                    // point.
                    tupianEvent();
                    yzmMaterialEditText.setText("");
                    noteMaterialEditText.setText("");
                    ToastUtil.show(userInfBean.getMsg());
                }
            }

            @Override
            public void onError(String result) {
                ToastUtil.show("登录失败");
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from another screen, brings a new captcha and empties
        // the captcha field. lastTupianData is replaced once the fetch succeeds.
        tupianEvent();
        yzmMaterialEditText.setText("");
    }

}
