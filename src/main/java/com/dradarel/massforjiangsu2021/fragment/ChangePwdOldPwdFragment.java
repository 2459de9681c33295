/*
 * Changes the password by confirming the current one: the old password, the new password twice and
 * an image captcha go in one request, together with the key of the latest captcha. onCreateView
 * picks a layout from the "isOld" preference, binds the views, sets input filters and starts
 * loading a captcha. Each successful load replaces lastTupianData, and submitEvent needs it for
 * the captchaKey. A rejection clears the typed captcha and loads a new image. On success the
 * stored login flag is cleared and LoginActivity opens after one second.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.bean.CommonBean;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.EditLimitUtil;
import com.dradarel.massforjiangsu2021.util.ImageUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tech.gujin.toast.ToastUtil;

public class ChangePwdOldPwdFragment extends Fragment {


    UserInfBean.DataBean userBean;
    @BindView(R.id.oldmmMaterialEditText)
    MaterialEditText oldmmMaterialEditText;
    @BindView(R.id.mmMaterialEditText)
    MaterialEditText mmMaterialEditText;
    @BindView(R.id.mm2MaterialEditText)
    MaterialEditText mm2MaterialEditText;
    @BindView(R.id.submitBtn)
    LinearLayout submitBtn;
    @BindView(R.id.tupianMaterialEditText)
    MaterialEditText tupianMaterialEditText;
    @BindView(R.id.tupianBtn)
    Button tupianBtn;
    /**
     * Data from the most recent successful captcha load. It is null until the first success, and
     * submitEvent sends nothing while it is null.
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
        // Both layouts must contain every bound id, because ButterKnife treats each bound view as
        // required.
        if (!SharedPreferencesUtil.getBoolean(getContext(), "isOld")) {
            rootView = inflater.inflate(R.layout.fragment_changpwd_oldpwd, container,
                    false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_changpwd_oldpwd_old, container,
                    false);
        }
        // Must run before any @BindView field is used.
        ButterKnife.bind(this, rootView);


        // The stored phone number must be at least 7 characters, or substring(7) throws; the
        // masked value is not shown on this screen.
        userBean = new Gson().fromJson(SharedPreferencesUtil.getString(getContext(), "userInfo", ""), UserInfBean.DataBean.class);
        String sjh = userBean.getSjh();
        String result = sjh.substring(0, 3) + "****" + sjh.substring(7);
        // The three password fields get the plain input filter, while the captcha field gets the
        // _xxzz variant.
        EditLimitUtil.setEditTextInhibitInputSpeChat(oldmmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(mmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(mm2MaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(tupianMaterialEditText);
        // Loading a captcha right away means lastTupianData is usually set before the first
        // submit.
        tupianEvent();
        return rootView;
    }

    /**
     * Requests a new image captcha. On code 0 the base64 PNG is shown as the button background,
     * the button's text is cleared, and the response data becomes lastTupianData. A failure only
     * shows a toast and keeps the previous data.
     */
    public void tupianEvent() {
        HashMap<String, String> params = new HashMap<>();
        NetWorkUtil.GET(getActivity(), false, "加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                TuPianResultBean tuPianResultBean = new Gson().fromJson(result, TuPianResultBean.class);
                if (tuPianResultBean.getCode() == 0) {
                    // Removing the data-URI prefix leaves raw base64 for the decoder.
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
     * Dispatches by view id; this screen has only the captcha and submit views, with no SMS
     * button.
     */
    @OnClick({R.id.tupianBtn, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tupianBtn:
                tupianEvent();
                break;

            case R.id.submitBtn:
                submitEvent();
                break;
        }
    }

    /**
     * Checks run in order: old password, new password, repeat, match, typed captcha, loaded
     * captcha. The first that fails shows a toast and returns with no request. An empty repeat
     * shows the same message as an empty new password.
     */
    public void submitEvent() {
        if (oldmmMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入原密码");
            return;
        }
        if (mmMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入密码");
            return;
        }
        if (mm2MaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入密码");
            return;
        }
        // Both values are trimmed before the comparison, so trailing spaces do not cause a
        // mismatch.
        if (!mm2MaterialEditText.getText().toString().trim().equals(mmMaterialEditText.getText().toString().trim())) {
            ToastUtil.show("2次密码不一致");
            return;
        }

        if (tupianMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入图形验证码");
            return;
        }

        // If no captcha has loaded yet, a load is started and the submit stops; pressing submit
        // again after the image appears sends the request.
        if (lastTupianData == null) {
            ToastUtil.show("请先获取图形验证码");
            tupianEvent();
            return;
        }
        // The body carries originPassword, password, passwordOnceMore, the trimmed captcha and the
        // captchaKey from lastTupianData.
        Map<String, String> map = new HashMap<String, String>();
        map.put("originPassword", oldmmMaterialEditText.getText().toString().trim());
        map.put("password", mmMaterialEditText.getText().toString().trim());
        map.put("passwordOnceMore", mm2MaterialEditText.getText().toString().trim());
        map.put("captcha", tupianMaterialEditText.getText().toString().trim());
        map.put("captchaKey", lastTupianData.getCaptchaKey());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        NetWorkUtil.POST_body(getActivity(), true, "提交", ApiMethodUtil.api_userInfo_ChangePwdByOld, requestBody, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("密码修改-提交", result);
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean.getCode() == 0) {
                    // On code 0 this screen shows no toast: the login flag is cleared and the only
                    // visible result is the switch to LoginActivity one second later.
                    SharedPreferencesUtil.putBoolean(getActivity(), "login_state", false);

                    // new Handler() runs the Runnable on the looper of the thread that delivered
                    // this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }, 1000);
                } else {
                    // On a rejection only the captcha is reset and reloaded; the three password
                    // fields keep their text for the next try.
                    tupianMaterialEditText.setText("");
                    tupianEvent();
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
