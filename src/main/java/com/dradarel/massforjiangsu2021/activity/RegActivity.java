/*
 * Drives a registration screen: it collects form input, loads a picture captcha and then an SMS
 * code, and posts the filled form to the registration endpoint. onCreate picks one of two layouts
 * from the stored isOld flag. Only in that mode does it wire GenAuthnHelper phone fill (token to
 * submitEvent_token to the phone field) and ID-card OCR (camera to onActivityResult to recIDCard
 * to getAddressInfo). Fields such as zjlxBean, lastTupianData and lastAddressBean carry state
 * between these steps, and duanxinEvent and regEvent read them. A captcha must be loaded before an
 * SMS request, and regEvent sends nothing until an SMS code and a region are present.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.AddressResultBean;
import com.dradarel.massforjiangsu2021.bean.CommonBean;
import com.dradarel.massforjiangsu2021.bean.DuanXinResultBean;
import com.dradarel.massforjiangsu2021.bean.IdCardCompareBean;
import com.dradarel.massforjiangsu2021.bean.QuickLoginData;
import com.dradarel.massforjiangsu2021.bean.QuickLoginResultBean;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.bean.ZjlxResultBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.CountDownButtonHelper;
import com.dradarel.massforjiangsu2021.util.EditLimitUtil;
import com.dradarel.massforjiangsu2021.util.HyRegUtil;
import com.dradarel.massforjiangsu2021.util.ImageUtil;
import com.dradarel.massforjiangsu2021.util.LimitReg;
import com.dradarel.massforjiangsu2021.util.MobileNumUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.util.StaticData;
import com.dradarel.massforjiangsu2021.view.AddressView;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.qsinong.qlog.QLog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import tech.gujin.toast.ToastUtil;

/**
 * Network callbacks write straight into these bound views and into the state fields declared
 * below.
 */
public class RegActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;

    @BindView(R.id.xmMaterialEditText)
    MaterialEditText xmMaterialEditText;
    @BindView(R.id.mmMaterialEditText)
    MaterialEditText mmMaterialEditText;
    @BindView(R.id.mm2MaterialEditText)
    MaterialEditText mm2MaterialEditText;
    @BindView(R.id.sfzhMaterialEditText)
    MaterialEditText sfzhMaterialEditText;
    @BindView(R.id.dzyxMaterialEditText)
    MaterialEditText dzyxMaterialEditText;
    @BindView(R.id.sjhMaterialEditText)
    MaterialEditText sjhMaterialEditText;
    @BindView(R.id.tupianMaterialEditText)
    MaterialEditText tupianMaterialEditText;
    @BindView(R.id.duanxinMaterialEditText)
    MaterialEditText duanxinMaterialEditText;
    @BindView(R.id.zjlxTextView)
    TextView zjlxTextView;
    @BindView(R.id.selectAddressTextView)
    TextView selectAddressTextView;
    @BindView(R.id.xxzzMaterialEditText)
    MaterialEditText xxzzMaterialEditText;
    @BindView(R.id.hjMaterialEditText)
    MaterialEditText hjMaterialEditText;

    @BindView(R.id.tupianBtn)
    Button tupianBtn;
    @BindView(R.id.duanxinBtn)
    Button duanxinBtn;
    @BindView(R.id.regBtn)
    Button regBtn;

    /**
     * Cache flag for the certificate-type list: false until the first successful fetch in
     * showZjlxList, after which the popup is built from zjlxList without another request.
     */
    public Boolean hasZjlxData = false;
    public List<ZjlxResultBean.DataBean> zjlxList = new ArrayList<>();
    /**
     * Currently chosen certificate type, set by the picker or by recIDCard; regEvent sends its
     * value as prop6.
     */
    ZjlxResultBean.DataBean zjlxBean;
    /**
     * Last captcha payload from tupianEvent; duanxinEvent sends its captchaKey so the server can
     * pair the typed text with the image it issued.
     */
    public TuPianResultBean.DataBean lastTupianData;
    /**
     * Region set either through AddressView or by the OCR address check; regEvent refuses to
     * submit while it is null and reads the region name and code from it.
     */
    public AddressResultBean.DataBean lastAddressBean;

    /**
     * Written on the OCR init thread and read in onDestroy on the main thread, hence volatile.
     */
    private volatile Looper ocrInitLooper;

    /**
     * Created on the first tap of the region field and reused on later taps.
     */
    public AddressView addressView;

    /**
     * Matched in onActivityResult to recognise the ID-card camera result.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isOld chooses the alternate layout, the spoken welcome and every extra feature set up in
        // the branch below.
        Boolean isOld = SharedPreferencesUtil.getBoolean(mActivity, "isOld");

        if (isOld) {
            speakChina("欢迎使用注册功能");
        }

        int layoutId = isOld ? R.layout.activity_reg_old : R.layout.activity_reg;

        setContentView(layoutId);
        ButterKnife.bind(this);


        // The left nav button closes the screen; the right button repeats the spoken welcome.
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("注册");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("欢迎使用注册功能");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        // Input filters for each field; the email field gets its own pattern and the two address
        // fields share the _xxzz variant.
        EditLimitUtil.setEditTextInhibitInputSpeChat(mmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(mm2MaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(xmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(xxzzMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(hjMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(dzyxMaterialEditText, LimitReg.SpeChat_dzyx);
        EditLimitUtil.setEditTextInhibitInputSpeChat(sjhMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(tupianMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(duanxinMaterialEditText);

        if (isOld) {
            // localSjhButton is looked up only inside the isOld branch.
            findViewById(R.id.localSjhButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GenAuthnHelper genAuthnHelper = GenAuthnHelper.getInstance(mActivity);

                    // 配置授权页面样式
                    GenAuthThemeConfig config = new GenAuthThemeConfig.Builder()
                            .setLogBtnText("本机号码一键填充")
                            .setCheckBoxImgPath(
                                    "umcsdk_check_image",
                                    "umcsdk_uncheck_image",
                                    20, 20
                            )
                            .setPrivacyAlignment(
                                    "填充即同意$$运营商条款$$", "", "",
                                    "", "", "",
                                    "", "", ""
                            )
                            .setNumberSize(28, true)
                            .setPrivacyState(true)
                            .setPrivacyText(18, Color.parseColor("#111111"), R.color.color_theme, true, true)
                            .build();
                    // The theme is set on the helper before loginAuth opens the auth page.
                    genAuthnHelper.setAuthThemeConfig(config);

                    GenTokenListener genTokenListener = new GenTokenListener() {
                        // 获取Token后的回调：关闭授权页，取到Token后查询手机号
                        @Override
                        public void onGetTokenComplete(int result, JSONObject jsonObject) {
                            Log.e("一键登录", jsonObject.toString());
                            // The auth page is closed before the result is parsed, so it goes away
                            // whatever the outcome.
                            genAuthnHelper.quitAuthActivity();

                            try {
                                // Only the expected result code with a non-empty token leads to
                                // the number lookup; a parse failure or a missing field ends the
                                // callback with nothing shown.
                                QuickLoginResultBean tokenBean = new Gson().fromJson(jsonObject.toString(), QuickLoginResultBean.class);
                                if (tokenBean.getResultCode().equals("103000")) {

                                    String token = tokenBean.getToken();

                                    if (token.length() > 0) {

                                        submitEvent_token(token);
                                    }

                                }

                            } catch (Exception e) {
                            }
                        }
                    };

                    // Opens the auth page; the result arrives in genTokenListener above.
                    genAuthnHelper.loginAuth(ApiMethodUtil.APP_ID, ApiMethodUtil.APP_KEY, genTokenListener);

                }

            });





            // The builder used by alertText is only created in this branch and is cleared in
            // onDestroy.
            alertDialog = new AlertDialog.Builder(this);

            // OCR camera quality control is initialised on a worker thread. Looper.prepare gives
            // that thread a message queue, and loop() then blocks, so the thread keeps running
            // after init returns, until onDestroy quits its looper.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Looper.prepare();
                    ocrInitLooper = Looper.myLooper();
                    // Passes the license held by the OCR singleton to the native camera helper.
                    CameraNativeHelper.init(RegActivity.this.getApplicationContext(), OCR.getInstance(RegActivity.this.getApplicationContext()).getLicense(),
                            new CameraNativeHelper.CameraNativeInitCallback() {
                                // 本地质量控制初始化错误被忽略
                                @Override
                                public void onError(int errorCode, Throwable e) {
                                }

                            });

                    Looper.loop();
                }
            }).start();


            // Launches the ID-card camera for the front side and has it write the photo to the
            // file from FileUtil.getSaveFile; onActivityResult reads the same path back.
            findViewById(R.id.xiangjiImageView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);

                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            });


        }





    }


    /**
     * Exchanges the one-tap token for the phone number by posting loginToken and appType as JSON
     * to api_loginByToken. On code 0 it fills sjhMaterialEditText with data.sjh. Any other code
     * leaves the field unchanged without a message, and only onError shows a toast.
     */
    public void submitEvent_token(String token) {

        Map<String, Object> params_request = new HashMap<>();

        params_request.put("loginToken", token);
        params_request.put("appType", "android");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params_request));
        NetWorkUtil.POST_body(mActivity, false, "获取手机号", ApiMethodUtil.api_loginByToken, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                QLog.e("获取手机号-提交", response);

                QuickLoginData loginByTokenBean = new Gson().fromJson(response, QuickLoginData.class);
                if (loginByTokenBean.getCode() == 0) {
                    sjhMaterialEditText.setText(loginByTokenBean.getData().sjh);

                    loginByTokenBean.data.token.length();
                }

            }

            @Override
            public void onError(String error) {
                ToastUtil.show("登录失败");
            }
        });

    }


    /**
     * Null unless the isOld branch of onCreate ran.
     */
    private AlertDialog.Builder alertDialog;


    /**
     * Runs OCR on the saved photo for the given side, with direction and risk detection and image
     * quality 20. All three words are read before any view is touched, so if one is missing the
     * exception is caught and the form stays as it was. On success it fills xmMaterialEditText and
     * sfzhMaterialEditText. It also sets zjlxBean to a fixed entry with value 1, whose label is
     * the one regEvent compares for the ID-number check, and hands the address to getAddressInfo.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // 开启身份证风险类型检测
        param.setDetectRisk(true);

        OCR.getInstance(RegActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    try {
                        String sfzh = result.getIdNumber().getWords();
                        String xm = result.getName().getWords();
                        String address = result.getAddress().getWords();

                        xmMaterialEditText.setText(xm);
                        sfzhMaterialEditText.setText(sfzh);
                        zjlxBean = new ZjlxResultBean.DataBean();
                        zjlxBean.setName("居民身份证");
                        zjlxBean.setValue("1");
                        zjlxTextView.setText(zjlxBean.getName());

                        getAddressInfo(address);

                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                ToastUtil.show(error.getMessage());
            }
        });
    }


    /**
     * Asks the server to match an OCR address, sent as wtsdqc, to a known region. On code 0 it
     * shows the region name and turns the response data into an AddressResultBean.DataBean by
     * serialising it to JSON and parsing it back. It copies wtsdmc into wtsdqc because regEvent
     * sends getWtsdqc as prop15, then stores the result as lastAddressBean. A non-zero code leaves
     * lastAddressBean as before.
     */
    public void getAddressInfo(String idcardAddress) {


        Map<String, Object> params_request = new HashMap<>();
        params_request.put("wtsdqc", idcardAddress);

        NetWorkUtil.GET(mActivity, true, "校验地址信息", ApiMethodUtil.api_address_compare, params_request, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("注册-校验地址信息", response);

                IdCardCompareBean idCardCompareBean = new Gson().fromJson(response, IdCardCompareBean.class);
                if (idCardCompareBean.getCode() == 0) {
                    selectAddressTextView.setText(idCardCompareBean.getData().wtsdmc);

                    String json = new Gson().toJson(idCardCompareBean.getData());

                    AddressResultBean.DataBean addressDataBean = new Gson().fromJson(json, AddressResultBean.DataBean.class);
                    addressDataBean.setWtsdqc(addressDataBean.getWtsdmc());

                    lastAddressBean = addressDataBean;



                    // Example: address "ProvX CityY DistZ 5 Lake Rd" with wtsdmc "ProvX CityY
                    // DistZ" leaves " 5 Lake Rd". replace removes every occurrence, and the
                    // remainder is not trimmed.
                    if (idcardAddress.contains(idCardCompareBean.getData().wtsdmc)) {//身份证地址包含结果
                        String xxzzInfo = idcardAddress.replace(idCardCompareBean.getData().wtsdmc, "");//将多余的省市县剔除
                        xxzzMaterialEditText.setText(xxzzInfo);//剔除多余的省市县
                    } else {
                        xxzzMaterialEditText.setText(idcardAddress);//带有多余省市县
                    }
                } else {
                    ToastUtil.show("地址信息校验失败，请手动输入");
                }

            }

            @Override
            public void onError(String error) {
                ToastUtil.show("地址信息校验失败");
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The looper is null if the OCR thread never reached prepare, as when the isOld branch did
        // not run.
        if (ocrInitLooper != null) {
            ocrInitLooper.quit();
        }

        if (alertDialog != null) {
            alertDialog = null;
        }

    }

    /**
     * Posts to the UI thread, so it can be called from a background callback; it relies on
     * alertDialog, which only the isOld branch creates.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for REQUEST_CODE_CAMERA is handled; a cancelled camera leaves
        // the form untouched.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);

                // The path is computed the same way as when the camera was launched, so both point
                // at one file.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    // The returned content type picks the OCR side; an empty or other type is
                    // ignored.
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }
            }

        }


    }


    /**
     * Shows the certificate-type picker, loading the list first if needed. On the first call it
     * fetches api_zjlx, stores the list, sets hasZjlxData and calls itself again, and that second
     * call builds the popup. A request error or a non-zero code leaves hasZjlxData false, so the
     * next tap retries the fetch.
     */
    public void showZjlxList() {

        if (hasZjlxData) {
            List<String> list = new ArrayList<>();
            for (ZjlxResultBean.DataBean bean : zjlxList
            ) {
                list.add(bean.getName());
            }
            String[] spinnerItems = list.toArray(new String[list.size()]);

            new XPopup.Builder(mActivity)
                    .asCenterList("请选择证件类型", spinnerItems,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    zjlxTextView.setText(text);
                                    // The popup position indexes zjlxList directly because
                                    // spinnerItems was built from it in the same order.
                                    zjlxBean = zjlxList.get(position);

                                }
                            }
                    )
                    .show();

        } else {
            NetWorkUtil.GET(mActivity, true, "获取证件类型", ApiMethodUtil.api_zjlx, null, new NetWorkUtil.ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.e("注册-获取证件类型", response);


                    ZjlxResultBean zjlxResultBean = new Gson().fromJson(response, ZjlxResultBean.class);
                    if (zjlxResultBean.getCode() == 0) {
                        hasZjlxData = true;
                        zjlxList = zjlxResultBean.getData();
                        showZjlxList();
                    }
                }

                @Override
                public void onError(String error) {
                    ToastUtil.show("获取证件类型获取失败");
                }
            });


        }


    }


    /**
     * Loads a new picture captcha. It strips the data-URI prefix from img, decodes the base64 into
     * a Drawable shown as the background of tupianBtn, and clears the button text. It keeps the
     * data so duanxinEvent can send its captchaKey. Each successful call replaces lastTupianData,
     * so an older key is not sent again.
     */
    public void tupianEvent() {

        Map<String, Object> params_request = new HashMap<>();
        NetWorkUtil.GET(mActivity, false, "加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, params_request, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {

                TuPianResultBean tuPianResultBean = new Gson().fromJson(response, TuPianResultBean.class);
                if (tuPianResultBean.getCode() == 0) {

                    Drawable drawable = ImageUtil.base64ToDrawable(tuPianResultBean.getData().getImg().replace("data:image/png;base64,", ""));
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

    /**
     * Requests the SMS code. The checks run in order and stop at the first failure, and without a
     * loaded captcha it fetches one instead of sending. On code 0 it shows the returned data as a
     * toast and starts CountDownButtonHelper on duanxinBtn with StaticData.countDown.
     */
    public void duanxinEvent() {
        Map<String, Object> params_request = new HashMap<>();

        if (!MobileNumUtil.isPhone(sjhMaterialEditText.getText().toString())) {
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
        params_request.put("sjh", sjhMaterialEditText.getText().toString());
        params_request.put("captcha", tupianMaterialEditText.getText().toString().trim());//图片验证码的输入值
        params_request.put("captchaKey", lastTupianData.getCaptchaKey());//调用图片验证码返回的key值

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params_request));
        NetWorkUtil.POST_body(mActivity, true, "获取验证码", ApiMethodUtil.api_duanxin_reg, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("注册-短信", response);

                DuanXinResultBean duanXinResultBean = new Gson().fromJson(response, DuanXinResultBean.class);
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
                    //验证失败要刷新图形验证码
                    tupianMaterialEditText.setText("");
                    tupianEvent();

                    // The typed captcha was cleared above so that the old text is not sent with
                    // the key of the newly loaded image.
                    ToastUtil.show(duanXinResultBean.getMsg());

                }

            }

            @Override
            public void onError(String error) {
                ToastUtil.show("短信验证码获取失败");
            }
        });

    }


    /**
     * ButterKnife routes clicks on these five views here, and the switch dispatches by view id.
     */
    @OnClick({R.id.zjlxTextView, R.id.selectAddressTextView, R.id.tupianBtn, R.id.duanxinBtn, R.id.regBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zjlxTextView:
                showZjlxList();
                break;
            case R.id.selectAddressTextView:

                // The picker and its callback are built once; later taps reopen the same instance.
                if (addressView == null) {

                    addressView = new AddressView(this, this);
                    addressView.sureBack = new AddressView.SureBack() {
                        @Override
                        public void sureEvent(String selectedAddressString, AddressResultBean.DataBean selectAddressBean) {

                            // Only a selection whose getCj() is 3 updates the label and
                            // lastAddressBean; anything else shows a hint and keeps the previous
                            // choice.
                            switch (selectAddressBean.getCj()) {
                                case 3://县区以下选择完毕

                                    selectAddressTextView.setText(selectedAddressString);
                                    lastAddressBean = selectAddressBean;
                                    break;

                                default:
                                    ToastUtil.show("请至少选择至县区一级");
                            }


                        }
                    };
                }


                new XPopup.Builder(this)
                        .asCustom(addressView)
                        .show();


                break;
            case R.id.tupianBtn:
                tupianEvent();
                break;
            case R.id.duanxinBtn:
                duanxinEvent();
                break;
            case R.id.regBtn:
                regEvent();
                break;
        }
    }


    /**
     * Validates the form in a fixed order, shows a toast for the first failing check and returns,
     * then posts all values as JSON to api_reg. On code 0 the screen closes one second later so
     * the success toast stays visible. Otherwise the server msg is shown and the form is kept.
     */
    public void regEvent() {

        Map<String, Object> params_request = new HashMap<>();


        if (xmMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入姓名");
            return;
        }
        // Length is counted in UTF-16 chars after trim, so 25 characters pass and 26 fail.
        if (xmMaterialEditText.getText().toString().trim().length() > 25) {
            ToastUtil.show("请填写姓名,并控制姓名的输入字数在25字以内");
            return;
        }

        if (mmMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入密码");
            return;
        }
        // isMatchPwd gets the trimmed text with bounds 8 and 16. The confirmation below is also
        // compared after trimming, so spaces at either end are ignored by both checks.
        if (!HyRegUtil.isMatchPwd(mmMaterialEditText.getText().toString().trim(), 8, 16)) {
            ToastUtil.show("密码长度8-16位，必须包含大小写字母和数字");
            return;
        }

        if (mm2MaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请确认密码");
            return;
        }
        if (!mmMaterialEditText.getText().toString().trim().equals(mm2MaterialEditText.getText().toString().trim())) {
            ToastUtil.show("2次密码输入不一致");
            return;
        }
        if (zjlxTextView.getText().toString().trim().length() == 0) {
            ToastUtil.show("请选择证件类型");
            return;
        }
        if (sfzhMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入证件号码");
            return;
        }

        // The format check applies only when the type label equals the one recIDCard sets; other
        // types only need a non-empty number.
        if (zjlxTextView.getText().toString().trim().equals("居民身份证")) {
            if (!HyRegUtil.isMatchIDCard(sfzhMaterialEditText.getText().toString().trim())) {
                ToastUtil.show("请检查身份证号是否填写正确");
                return;
            }
        }
        // The phone number goes through two checks: MobileNumUtil on the raw text and HyRegUtil on
        // the trimmed text.
        if (!MobileNumUtil.isPhone(sjhMaterialEditText.getText().toString())) {
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if (!HyRegUtil.isMatchSjh(sjhMaterialEditText.getText().toString().trim())) {
            ToastUtil.show("请检查手机号码是否填写正确");
            return;
        }


        // The captcha field is only checked for being non-empty; its value is not part of the
        // registration body, which carries smsCode.
        if (tupianMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入图形验证码");
            return;
        }
        if (duanxinMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入短信验证码");
            return;
        }
        // lastAddressBean comes from the OCR address check or from the region picker.
        if (lastAddressBean == null) {
            ToastUtil.show("请选择所在地");
            return;
        }


        // Email is sent trimmed, without a format check, and may be empty.
        params_request.put("email", dzyxMaterialEditText.getText().toString().trim());//电子邮箱
        params_request.put("name", xmMaterialEditText.getText().toString().trim());//姓名
        params_request.put("password", mmMaterialEditText.getText().toString().trim());//密码
        params_request.put("passwordOnceMore", mm2MaterialEditText.getText().toString().trim());//确认密码
        params_request.put("prop15", lastAddressBean.getWtsdqc());//地区全称
        params_request.put("prop16", lastAddressBean.getXzqhdm());
        params_request.put("prop3", hjMaterialEditText.getText().toString().trim());//户籍信息
        params_request.put("prop4", xxzzMaterialEditText.getText().toString().trim());//详细住址
        // zjlxBean comes from the picker or from recIDCard, while the earlier check looks only at
        // the label text.
        params_request.put("prop6", zjlxBean.getValue());//证件类型
        params_request.put("sfzh", sfzhMaterialEditText.getText().toString().trim());//证件号码
        params_request.put("sjh", sjhMaterialEditText.getText().toString().trim());//手机号
        params_request.put("smsCode", duanxinMaterialEditText.getText().toString().trim());//短信验证码的输入


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params_request));
        NetWorkUtil.POST_body(mActivity, true, "注册", ApiMethodUtil.api_reg, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("注册-提交", response);

                CommonBean commonBean = new Gson().fromJson(response, CommonBean.class);
                if (commonBean.getCode() == 0) {
                    ToastUtil.show("注册成功");
                    // new Handler() binds to the looper of the thread that runs this callback.
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                } else {
                    ToastUtil.show(commonBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show("注册信息提交失败");
            }
        });
    }


}
