/*
 * Lets a logged-in user set a new password by proving access to their phone: an image captcha must
 * be loaded and typed before an SMS code can be requested, and that SMS code is then posted with
 * the new password entered twice. onCreateView picks a layout from the "isOld" preference, binds
 * the views, shows the stored phone number masked, and starts loading the first captcha.
 * tupianEvent stores each successful captcha response in lastTupianData, and duanxinEvent needs it
 * for the captchaKey. Each server rejection clears the typed captcha and loads a fresh image. On
 * success the stored login flag is cleared and LoginActivity opens after one second.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.bean.CommonBean;
import com.dradarel.massforjiangsu2021.bean.DuanXinResultBean;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.CountDownButtonHelper;
import com.dradarel.massforjiangsu2021.util.EditLimitUtil;
import com.dradarel.massforjiangsu2021.util.ImageUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.util.StaticData;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tech.gujin.toast.ToastUtil;

public class ChangePwdNoteFragment extends Fragment {


    /**
     * User record parsed from the "userInfo" preference in onCreateView; its phone number is sent
     * with the SMS request, so it must be set before duanxinEvent runs.
     */
    UserInfBean.DataBean userBean;
    @BindView(R.id.sjhMaterialEditText)
    TextView sjhMaterialEditText;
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
     * Data from the most recent successful captcha response. It is null until the first load
     * succeeds, and duanxinEvent refuses to send while it is null. Each successful reload replaces
     * it, so the key sent matches the newest image shown.
     */
    public TuPianResultBean.DataBean lastTupianData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = null;
        // Both layouts must contain every bound id, because the binding looks each view up as
        // required and throws if one is missing.
        if (!SharedPreferencesUtil.getBoolean(getContext(), "isOld")) {
            rootView = inflater.inflate(R.layout.fragment_changpwd_note, container,
                    false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_changpwd_note_old, container,
                    false);
        }
        // Must come before any use of the @BindView fields; ButterKnife.bind fills them through
        // ChangePwdNoteFragment_ViewBinding and attaches the click handlers.
        ButterKnife.bind(this, rootView);


        // Precondition: a user record must already be stored under "userInfo". With the empty
        // default Gson yields null, and getSjh on the next line would fail.
        userBean = new Gson().fromJson(SharedPreferencesUtil.getString(getContext(), "userInfo", ""), UserInfBean.DataBean.class);
        String sjh = userBean.getSjh();
        // Mask the middle four digits of the phone number by position
        String maskedSjh = sjh.substring(0, 3) + "****" + sjh.substring(7);
        // For an 11-digit number such as 12345678901 the text shown is 123****8901; a number
        // shorter than 7 characters makes substring(7) throw.
        sjhMaterialEditText.setText(maskedSjh);
        // All four inputs, including both password fields, use the _xxzz variant of the input
        // filter.
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(tupianMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(duanxinMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(mmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(mm2MaterialEditText);
        // Loading a captcha right away means lastTupianData is usually set before the user asks
        // for an SMS code.
        tupianEvent();
        return rootView;
    }

    /**
     * Requests a new image captcha. On code 0 the image is decoded and drawn as the button
     * background, the button's text is cleared, and the response data becomes lastTupianData. Any
     * other code, or a network error, only shows a toast and keeps the previous captcha data.
     */
    public void tupianEvent() {
        HashMap<String, String> params = new HashMap<>();
        NetWorkUtil.GET(getActivity(), false, "加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                TuPianResultBean tuPianResultBean = new Gson().fromJson(result, TuPianResultBean.class);
                if (tuPianResultBean.getCode() == 0) {
                    // Stripping the data-URI prefix leaves raw base64 for the decoder; a string
                    // without that prefix passes through unchanged.
                    Drawable drawable = ImageUtil.base64ToDrawable(tuPianResultBean.getData().getImg().replace("data:image/png;base64,", ""));
                    tupianBtn.setBackground(drawable);
                    tupianBtn.setText("");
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
     * Requests an SMS code for the stored phone number. It first checks that a captcha was typed,
     * then that one has been loaded; if none has, it starts a load and returns so the user can try
     * again. The JSON body carries sjh, the trimmed captcha and the captchaKey.
     */
    public void duanxinEvent() {
        Map<String, String> map = new HashMap<>();
        // This check uses the untrimmed text, so input of only spaces passes here and is sent as
        // an empty captcha after the trim below.
        if (tupianMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入图形验证码");
            return;
        }
        if (lastTupianData == null) {
            ToastUtil.show("请先获取图形验证码");
            tupianEvent();
            return;
        }
        map.put("sjh", userBean.getSjh());
        map.put("captcha", tupianMaterialEditText.getText().toString().trim());
        map.put("captchaKey", lastTupianData.getCaptchaKey());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        NetWorkUtil.POST_body(getActivity(), true, "获取验证码", ApiMethodUtil.api_duanxin_userCenter_ChangePwd, requestBody, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("注册-短信", result);
                DuanXinResultBean duanXinResultBean = new Gson().fromJson(result, DuanXinResultBean.class);
                // On code 0 the server's data text is shown as a toast and duanxinBtn is handed to
                // CountDownButtonHelper with StaticData.countDown.
                if (duanXinResultBean.getCode() == 0) {
                    ToastUtil.show(duanXinResultBean.getData());
                    CountDownButtonHelper helper = new CountDownButtonHelper(duanxinBtn, "重新获取", "", StaticData.countDown, 1);
                    helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {

                        }
                    });
                    helper.start();
                } else {
                    // A rejection treats the current captcha as spent: the typed value is cleared
                    // and a new image is requested, so the next try pairs fresh input with a fresh
                    // captchaKey.
                    tupianMaterialEditText.setText("");
                    tupianEvent();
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
     * One handler for all three clickable views, chosen by view id; the view binding attaches it
     * to each view.
     */
    @OnClick({R.id.tupianBtn, R.id.duanxinBtn, R.id.submitBtn})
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
     * Checks run in order: SMS code, new password, repeat, and whether the two match. The first
     * check that fails shows a toast and returns without any request. The body carries only
     * password, passwordOnceMore and smsCode, with no phone number or captcha.
     */
    public void submitEvent() {
        if (duanxinMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入短信验证码");
            return;
        }
        if (mmMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入密码");
            return;
        }
        if (mm2MaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请确认密码");
            return;
        }
        // Both values are trimmed before the comparison, so "abc " and "abc" match, while "abc"
        // and "abd" stop here.
        if (!mm2MaterialEditText.getText().toString().trim().equals(mmMaterialEditText.getText().toString().trim())) {
            ToastUtil.show("2次密码不一致");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("password", mmMaterialEditText.getText().toString().trim());
        map.put("passwordOnceMore", mm2MaterialEditText.getText().toString().trim());
        map.put("smsCode", duanxinMaterialEditText.getText().toString().trim());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        NetWorkUtil.POST_body(getActivity(), true, "提交", ApiMethodUtil.api_userInfo_ChangePwdBySMS, requestBody, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("密码修改-提交", result);
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean.getCode() == 0) {
                    // The login flag is cleared at once, before the delayed navigation.
                    SharedPreferencesUtil.putBoolean(getActivity(), "login_state", false);
                    ToastUtil.show("修改成功,请重新登录");
                    // new Handler() uses the looper of the thread running this callback. The
                    // one-second delay keeps the toast visible before LoginActivity opens and the
                    // current activity finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may be detached during the delay; getActivity() is then
                            // null and the navigation is skipped.
                            if (getActivity() == null) return;
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }, 1000);
                } else {
                    // On a server error the captcha field is cleared and reloaded, and the SMS
                    // code field is also emptied, so an SMS code must be entered again before the
                    // next submit.
                    tupianMaterialEditText.setText("");
                    tupianEvent();
                    duanxinMaterialEditText.setText("");
                    ToastUtil.show(commonBean.getMsg());
                }
            }

            @Override
            public void onError(String result) {
                ToastUtil.show("密码修改失败");
            }
        });
    }
}
