/*
 * Shows a query form for a petition case: a name, a query code or case number, and a captcha whose
 * image and key come from the server. onCreate loads the first captcha. Tapping the captcha button
 * loads a new one, and onRestart reloads it whenever the screen comes back. The scan icon asks for
 * camera permission and opens QcodeActivity, and onActivityResult writes the scanned text into the
 * query-code field. submitEvent checks the inputs, then posts them as JSON with the key of the
 * last loaded captcha. It opens XfjDetailActivity on success and loads a fresh captcha on any
 * rejection.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.ChaXunResultBean;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.HyLog;
import com.dradarel.massforjiangsu2021.util.ImageUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.util.XClickUtil;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.qsinong.qlog.QLog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tech.gujin.toast.ToastUtil;

/**
 * 查询
 */
public class ChaXunActivity extends BaseActivity {

    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.usernameMaterialEditText)
    MaterialEditText usernameMaterialEditText;
    @BindView(R.id.passwordMaterialEditText)
    MaterialEditText passwordMaterialEditText;
    @BindView(R.id.yzmBtn)
    Button yzmBtn;
    @BindView(R.id.chaxunBtn)
    LinearLayout chaxunBtn;
    @BindView(R.id.scanImageView)
    ImageView scanImageView;
    @BindView(R.id.yanzhengmaMaterialEditText)
    MaterialEditText yanzhengmaMaterialEditText;

    /**
     * Data from the last captcha that loaded successfully. It stays null until the first load
     * succeeds, and submitEvent will not send a query while it is null.
     */
    public TuPianResultBean.DataBean lastTupianData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cha_xun);
        ButterKnife.bind(this);

        // The welcome line is spoken only when the stored "isOld" flag is true.
        if (Boolean.valueOf(SharedPreferencesUtil.getBoolean(mActivity,"isOld"))){
            speakChina("欢迎使用我要查询功能");
        }

        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("查询");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("您可以输入精准的信息，或扫描二维码识别出信访件编号，查询信访件信息");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        tupianEvent();

    }


    // 获取图片验证码
    public void tupianEvent() {
        // Returns early when XClickUtil reports a repeat click on chaxunBtn within 3 ms. onCreate
        // and onRestart also go through this check, so a reload can be skipped.
        if (XClickUtil.isFastDoubleClick(chaxunBtn, 3)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        NetWorkUtil.GET(mActivity, false, "加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                HyLog.e(response);
                TuPianResultBean bean = new Gson().fromJson(response, TuPianResultBean.class);
                // A code of 0 means success; any other code is treated as a failed load and leaves
                // lastTupianData unchanged.
                if (bean.getCode() == 0) {

                    // Only the exact "data:image/png;base64," prefix is removed before decoding. A
                    // response without this prefix is passed to the decoder unchanged.
                    Drawable drawable = ImageUtil.base64ToDrawable(bean.getData().getImg().replace("data:image/png;base64,", ""));
                    // The decoded image becomes the button background and the label is cleared, so
                    // the button itself shows the captcha and tapping it loads a new one.
                    yzmBtn.setBackground(drawable);
                    yzmBtn.setText("");
                    // The key is saved only after a successful load, so a failed reload keeps the
                    // previous captcha data.
                    lastTupianData = bean.getData();
                } else {
                    ToastUtil.show("图片验证码获取失败");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.show("图片验证码获取失败");
            }
        });
    }


    @OnClick({R.id.yzmBtn, R.id.chaxunBtn, R.id.scanImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yzmBtn:
                tupianEvent();
                break;
            case R.id.chaxunBtn:
                submitEvent();
                break;
            case R.id.scanImageView:
                XXPermissions.with(ChaXunActivity.this)
                        // 申请单个权限
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only if every requested permission was granted; here
                                // CAMERA is the only one.
                                if (all) {
                                    Intent qcodeIntent = new Intent(mActivity, QcodeActivity.class);
                                    startActivityForResult(qcodeIntent, REQUEST_CODE);
                                } else {
                                    ToastUtil.show("未获取到相机权限");
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Must match the code checked in onActivityResult. The field is public and not final, so
     * changing it at run time would make scan results be ignored.
     */
    public int REQUEST_CODE = 201;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so only the extras decide what happens. A result_type other
        // than 1 or 2 does nothing.
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // The scanned text goes into the query-code field, the one whose empty-check toast
                // asks for a query code or case number.
                passwordMaterialEditText.setText(result);

            } else if (bundle.getInt("result_type") == 2) {
                ToastUtil.show("解析二维码失败");
            }
        }
    }


    // 提交
    public void submitEvent() {

        // The checks run in order and stop at the first failure. For example, an empty name with
        // no captcha loaded shows only the name prompt.
        if (usernameMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        if (passwordMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入查询码/信访件编号");
            return;
        }

        if (lastTupianData == null) {
            ToastUtil.show("请获取图片验证码");
            return;
        }

        if (yanzhengmaMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入验证码");
            return;
        }


        // The body is a flat JSON object with the keys name, xfjbh, captcha and captchaKey. All
        // values are trimmed, and the key comes from the captcha loaded last.
        Map<String, String> params = new HashMap<>();
        params.put("name", usernameMaterialEditText.getText().toString().trim());
        params.put("xfjbh", passwordMaterialEditText.getText().toString().trim());
        params.put("captcha", yanzhengmaMaterialEditText.getText().toString().trim());
        params.put("captchaKey", lastTupianData.getCaptchaKey());


        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));


        NetWorkUtil.POST_body(mActivity, true, "查询中", ApiMethodUtil.api_ChaXunXfj, requestBody, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                QLog.i(response);
                ChaXunResultBean bean = new Gson().fromJson(response, ChaXunResultBean.class);
                if (bean.getCode() == 0) {
                    Intent intent = new Intent(mActivity, XfjDetailActivity.class);
                    // The detail screen receives the case number and code from the server
                    // response, not the text the user typed.
                    intent.putExtra("xfjbh", bean.getData().getXfjbh());
                    intent.putExtra("code", bean.getData().getCode());
                    startActivity(intent);
                } else {
                    // On a rejected query the captcha input is cleared and a new captcha is
                    // loaded, so the next submit uses a new key and the user must type a new
                    // answer.
                    yanzhengmaMaterialEditText.setText("");
                    tupianEvent();

                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.show("网络异常");
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears any label before reloading, so a failed reload leaves the previous background
        // image with no text on it.
        yzmBtn.setText("");
        tupianEvent();
    }
}
