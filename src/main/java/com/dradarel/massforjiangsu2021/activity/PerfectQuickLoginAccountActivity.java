/*
 * Collects the remaining registration details for an account that arrived through quick login,
 * with the phone number passed in as the "sjh" intent extra and locked in its field. The user
 * loads an image captcha (tupianEvent) and uses it to request an SMS code (duanxinEvent), picks a
 * document type and a region, and then regEvent checks the fields and posts the profile. On
 * success the returned token is stored, and getUserInf either opens PerfectOldAccounActivity or
 * marks the login done and closes this screen. When the "isOld" preference is set, an alternate
 * layout adds an ID-card camera whose OCR result fills the name, number and document type, and,
 * through getAddressInfo, the region and detail address. The steps share state through
 * lastTupianData, lastAddressBean, zjlxBean and the cached zjlxList.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.AddressResultBean;
import com.dradarel.massforjiangsu2021.bean.CommonBean;
import com.dradarel.massforjiangsu2021.bean.DuanXinResultBean;
import com.dradarel.massforjiangsu2021.bean.IdCardCompareBean;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.bean.ZjlxResultBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.CacheActivity;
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

import tech.gujin.toast.ToastUtil;

public class PerfectQuickLoginAccountActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.xmMaterialEditText)
    MaterialEditText xmMaterialEditText;
    @BindView(R.id.mmMaterialEditText)
    MaterialEditText mmMaterialEditText;
    @BindView(R.id.mm2MaterialEditText)
    MaterialEditText mm2MaterialEditText;
    @BindView(R.id.zjlxTextView)
    TextView zjlxTextView;
    @BindView(R.id.sfzhMaterialEditText)
    MaterialEditText sfzhMaterialEditText;
    @BindView(R.id.dzyxMaterialEditText)
    MaterialEditText dzyxMaterialEditText;
    @BindView(R.id.duanxinMaterialEditText)
    MaterialEditText duanxinMaterialEditText;
    @BindView(R.id.duanxinBtn)
    Button duanxinBtn;
    @BindView(R.id.sjhMaterialEditText)
    MaterialEditText sjhMaterialEditText;
    @BindView(R.id.selectAddressTextView)
    TextView selectAddressTextView;
    @BindView(R.id.xxzzMaterialEditText)
    MaterialEditText xxzzMaterialEditText;
    @BindView(R.id.hjMaterialEditText)
    MaterialEditText hjMaterialEditText;
    @BindView(R.id.regBtn)
    Button regBtn;
    @BindView(R.id.tupianBtn)
    Button tupianBtn;
    @BindView(R.id.tupianMaterialEditText)
    MaterialEditText tupianMaterialEditText;

    /**
     * Created on the first tap of selectAddressTextView and reused on later taps, so its sureBack
     * callback is assigned only once.
     */
    public AddressView addressView;
    /**
     * Holds the data from the most recent successful tupianEvent. Its captchaKey must go with the
     * typed captcha in duanxinEvent. It is null until the first load succeeds, and a failed reload
     * leaves the previous value in place.
     */
    public TuPianResultBean.DataBean lastTupianData;
    /**
     * Phone number from the launching intent. It stays "" only if reading the extra throws.
     */
    public String sjh = "";
    /**
     * Becomes true after the first successful document-type fetch. From then on showZjlxList
     * reuses zjlxList instead of sending another request.
     */
    public Boolean hasZjlxData = false;
    public List<ZjlxResultBean.DataBean> zjlxList = new ArrayList<>();
    /**
     * Region that regEvent sends as prop15 and prop16. It is set either by the AddressView picker
     * or by getAddressInfo after OCR, and regEvent refuses to submit while it is null.
     */
    public AddressResultBean.DataBean lastAddressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference picks the layout and also gates the OCR camera wiring below, so only the
        // "old" layout has to contain xiangjiImageView.
        Boolean isOld = SharedPreferencesUtil.getBoolean(mActivity, "isOld");
        if (!isOld) {
            setContentView(R.layout.activity_perfect_quick_login_account);
        } else {
            setContentView(R.layout.activity_perfect_quick_login_account_old);
        }

        // Any exception here is swallowed and leaves sjh at its initial "".
        try {
            sjh = getIntent().getStringExtra("sjh");
        } catch (Exception e) {
        }

        // Binding must follow setContentView, because every @BindView field is null until this
        // call and all the view setup below depends on it.
        ButterKnife.bind(this);

        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("完善注册信息");
        // The left button closes the screen, and the right button reads a prompt aloud through
        // speakChina.
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("请完善注册信息");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        //EditText 输入限制
        EditLimitUtil.setEditTextInhibitInputSpeChat(mmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(mm2MaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(xmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(xxzzMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(hjMaterialEditText);
        // The email field gets the LimitReg.SpeChat_dzyx pattern rather than the default filter
        // used by the other fields.
        EditLimitUtil.setEditTextInhibitInputSpeChat(dzyxMaterialEditText, LimitReg.SpeChat_dzyx);
        EditLimitUtil.setEditTextInhibitInputSpeChat(sjhMaterialEditText);
        sjhMaterialEditText.setText(sjh);
        // The field is disabled, so the SMS code and the registration always use the number handed
        // in by the caller.
        sjhMaterialEditText.setEnabled(false);
        EditLimitUtil.setEditTextInhibitInputSpeChat(tupianMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(duanxinMaterialEditText);

        if (isOld) {
            // 初始化OCR相机本地质量控制
            alertDialog = new AlertDialog.Builder(this);
            // The worker prepares its own Looper and publishes it in the volatile ocrInitLooper
            // before starting the native camera init. This lets onDestroy on the main thread quit
            // the loop and end the thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Looper.prepare();
                    ocrInitLooper = Looper.myLooper();
                    CameraNativeHelper.init(getApplicationContext(), OCR.getInstance(getApplicationContext()).getLicense(),
                            new CameraNativeHelper.CameraNativeInitCallback() {
                                @Override
                                public void onError(int errorCode, Throwable e) {
                                }
                            });
                    // Looper.loop() does not return until the looper is quit, so this thread keeps
                    // running until onDestroy quits it.
                    Looper.loop();
                }
            }).start();

            //身份证扫描
            findViewById(R.id.xiangjiImageView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The output path is the same FileUtil save file that onActivityResult reads
                    // back, and REQUEST_CODE_CAMERA ties the result to this launch.
                    Intent intent = new Intent(mActivity, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            });
        }
    }

    private void recIDCard(String idCardSide, String filePath) {
        // Sends the captured image to Baidu OCR with direction detection, risk detection and image
        // quality 20, and fills the form from the recognised fields.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        param.setDetectRisk(true);
        OCR.getInstance(PerfectQuickLoginAccountActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // All three word fields are read before any view is touched. If any of them
                // throws, the catch leaves every field unchanged; for example, a missing address
                // skips the name and number as well.
                if (result != null) {
                    try {
                        String sfh = result.getIdNumber().getWords();
                        String name = result.getName().getWords();
                        String address = result.getAddress().getWords();
                        xmMaterialEditText.setText(name);
                        sfzhMaterialEditText.setText(sfh);
                        // The hard-coded type uses the exact label that regEvent compares against,
                        // so an OCR-filled number still passes through isMatchIDCard, and "1" is
                        // what regEvent sends as prop6.
                        zjlxBean = new ZjlxResultBean.DataBean();
                        zjlxBean.setName("居民身份证");
                        zjlxBean.setValue("1");
                        zjlxTextView.setText(zjlxBean.getName());
                        // The raw address text continues to getAddressInfo, which sets the region
                        // and the detail address.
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

    //前往校验地址信息
    public void getAddressInfo(String query) {
        Map map = new HashMap();
        map.put("wtsdqc", query);

        // Asks the server to resolve a free-text address, passed as wtsdqc, into a known region. A
        // non-zero code only shows a toast and leaves lastAddressBean as it was.
        NetWorkUtil.GET(mActivity, true, "校验地址信息", ApiMethodUtil.api_address_compare, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("注册-校验地址信息", result);
                IdCardCompareBean compareBean = new Gson().fromJson(result, IdCardCompareBean.class);
                if (compareBean.getCode() == 0) {
                    selectAddressTextView.setText(compareBean.getData().wtsdmc);

                    // The response data is round-tripped through Gson into
                    // AddressResultBean.DataBean, so it has the same type the picker supplies. Its
                    // wtsdqc is then overwritten with the region name, because regEvent sends
                    // wtsdqc as prop15.
                    String addressStr = new Gson().toJson(compareBean.getData());
                    AddressResultBean.DataBean addressBean = new Gson().fromJson(addressStr, AddressResultBean.DataBean.class);
                    addressBean.setWtsdqc(addressBean.getWtsdmc());
                    lastAddressBean = addressBean;

                    // The region name is cut out of the query to leave the street part. For
                    // example, query "RegionX Road 5" with wtsdmc "RegionX" puts " Road 5" into
                    // xxzzMaterialEditText. If the name does not occur in the query, the whole
                    // query is used.
                    if (query.contains(compareBean.getData().wtsdmc)) {
                        String detailAddress = query.replace(compareBean.getData().wtsdmc, "");
                        xxzzMaterialEditText.setText(detailAddress);
                    } else {
                        xxzzMaterialEditText.setText(query);
                    }

                } else {
                    ToastUtil.show("地址信息校验失败，请手动输入");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show("获取证件类型获取失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when isOld was false or when the worker had not yet prepared its Looper; in both
        // cases there is nothing to quit.
        if (ocrInitLooper != null) {
            ocrInitLooper.quit();
        }
        if (alertDialog != null) {
            alertDialog = null;
        }
    }

    private AlertDialog.Builder alertDialog;
    /**
     * Volatile because the OCR init thread writes it and the main thread reads it in onDestroy.
     */
    private volatile Looper ocrInitLooper;

    /**
     * Posts to the UI thread, so it can be called from any thread. It relies on alertDialog, which
     * is set only when isOld is true.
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


    /**
     * Matched in onActivityResult against the camera launch in onCreate.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //身份证识别
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Only a successful camera result that carries data is handled. The image path is
            // computed again from FileUtil rather than read from the result, and it matches the
            // path given at launch.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    //身份证信息获取
                    String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                    String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                    // The returned content type picks the card side for recIDCard. A missing or
                    // other type is ignored.
                    if (!TextUtils.isEmpty(contentType)) {
                        if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                        } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                        }
                    }
                }
            }
        }

    }

    /**
     * 选中的证件类型
     */
    ZjlxResultBean.DataBean zjlxBean;

    /**
     * Works in two phases. The first call fetches the list, caches it and calls itself, and that
     * call then takes the cached branch and shows the popup.
     */
    public void showZjlxList() {
        if (hasZjlxData) {
            List<String> zjlxNames = new ArrayList<>();
            for (ZjlxResultBean.DataBean bean : zjlxList) {
                zjlxNames.add(bean.getName());
            }
            // The names are built in zjlxList order, so the popup position indexes straight back
            // into zjlxList to find the chosen bean.
            String[] zyjzlb = zjlxNames.toArray(new String[zjlxNames.size()]);
            new XPopup.Builder(mActivity)
                    .asCenterList("请选择证件类型", zyjzlb,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    zjlxTextView.setText(text);
                                    zjlxBean = zjlxList.get(position);
                                }
                            })
                    .show();
        } else {
            NetWorkUtil.GET(mActivity, true, "获取证件类型", ApiMethodUtil.api_zjlx, null, new NetWorkUtil.ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    Log.e("注册-获取证件类型", result);
                    ZjlxResultBean zjlxResultBean = new Gson().fromJson(result, ZjlxResultBean.class);
                    // A non-zero code changes nothing, so the next tap retries the fetch.
                    if (zjlxResultBean.getCode() == 0) {
                        hasZjlxData = true;
                        zjlxList = zjlxResultBean.getData();

                        showZjlxList();
                    }
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.show("获取证件类型获取失败");
                }
            });
        }
    }


    /**
     * 获取图片验证码
     */
    public void tupianEvent() {
        Map map = new HashMap();
        // Loads a fresh image captcha and shows it as the background of tupianBtn.
        NetWorkUtil.GET(mActivity, false, "加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                TuPianResultBean tuPianResultBean = new Gson().fromJson(result, TuPianResultBean.class);
                if (tuPianResultBean.getCode() == 0) {
                    String imgStr = tuPianResultBean.getData().getImg();
                    // Removes the data-URI prefix so that ImageUtil receives plain base64.
                    imgStr = imgStr.replace("data:image/png;base64,", "");
                    Drawable drawable = ImageUtil.base64ToDrawable(imgStr);
                    tupianBtn.setBackground(drawable);
                    tupianBtn.setText("");
                    // Stored only after the image is shown, so lastTupianData and the displayed
                    // image always come from the same response.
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
     * 发送短信验证码
     */
    public void duanxinEvent() {
        Map map = new HashMap();
        // Checks run in order, and the first failure returns. If no captcha has been loaded yet, a
        // load is started and the user must tap again.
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
        map.put("sjh", sjhMaterialEditText.getText().toString());
        map.put("captcha", tupianMaterialEditText.getText().toString().trim());
        map.put("captchaKey", lastTupianData.getCaptchaKey());

        // The JSON body carries the phone number, the trimmed captcha text and the captchaKey from
        // lastTupianData.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        NetWorkUtil.POST_body(mActivity, true, "获取验证码", ApiMethodUtil.api_duanxin_reg, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("注册-短信", result);
                DuanXinResultBean duanXinResultBean = new Gson().fromJson(result, DuanXinResultBean.class);
                if (duanXinResultBean.getCode() == 0) {
                    ToastUtil.show(duanXinResultBean.getData());

                    // On success duanxinBtn counts down from StaticData.countDown in steps of 1
                    // and then shows "重新获取"; the finish listener does nothing extra.
                    CountDownButtonHelper helper = new CountDownButtonHelper(duanxinBtn, "重新获取", "", StaticData.countDown, 1);
                    helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {
                        }
                    });
                    helper.start();
                } else {
                    // On a rejected request the typed captcha is cleared and a new image is
                    // loaded, so the next attempt uses a fresh captchaKey.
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

    @OnClick({R.id.zjlxTextView, R.id.regBtn, R.id.selectAddressTextView, R.id.tupianBtn, R.id.duanxinBtn})
    public void onViewClicked(View view) {
        // Dispatches taps from the five views bound in the @OnClick annotation.
        switch (view.getId()) {
            case R.id.zjlxTextView:
                showZjlxList();
                break;
            case R.id.regBtn:
                regEvent();
                break;
            case R.id.selectAddressTextView:
                if (addressView == null) {
                    addressView = new AddressView(this, this);
                    addressView.sureBack = new AddressView.SureBack() {
                        @Override
                        public void sureEvent(String address, AddressResultBean.DataBean addressBean) {
                            // Only a selection with cj equal to 3 is accepted. Any other level
                            // keeps the previous label and lastAddressBean.
                            if (addressBean.getCj() != 3) {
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
            case R.id.tupianBtn:
                tupianEvent();
                break;
            case R.id.duanxinBtn:
                duanxinEvent();
                break;
        }
    }


    /**
     * 完善注册信息接口
     */
    public void regEvent() {
        // Checks the fields in order, and each failure shows one toast and returns, so at most one
        // message appears per tap. The map is sent only if every check passes.
        Map map = new HashMap();
        if (xmMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入姓名");
            return;
        }
        // The name is limited to 1 to 25 characters after trimming.
        if (xmMaterialEditText.getText().toString().trim().length() > 25) {
            ToastUtil.show("请填写姓名,并控制姓名的输入字数在25字以内");
            return;
        }
        if (mmMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入密码");
            return;
        }
        // Passwords must be 8 to 16 characters long and contain at least one upper-case letter,
        // one lower-case letter and one digit, checked by HyRegUtil.isMatchPwd.
        if (!HyRegUtil.isMatchPwd(mmMaterialEditText.getText().toString().trim(), 8, 16)) {
            ToastUtil.show("密码长度8-16位，必须包含大小写字母和数字");
            return;
        }
        if (mm2MaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("请确认密码");
            return;
        }


        // The two passwords are compared after trimming, so they count as equal if they differ
        // only in leading or trailing spaces.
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
        // The ID-number format check runs only when the label is exactly "居民身份证". Other document
        // types only need a non-empty number.
        if (zjlxTextView.getText().toString().trim().equals("居民身份证")) {
            if (!HyRegUtil.isMatchIDCard(sfzhMaterialEditText.getText().toString().trim())) {
                ToastUtil.show("请检查身份证号是否填写正确");
                return;
            }


        }

        // The phone number must pass both MobileNumUtil.isPhone and HyRegUtil.isMatchSjh.
        if (!MobileNumUtil.isPhone(sjhMaterialEditText.getText().toString())) {
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if (!HyRegUtil.isMatchSjh(sjhMaterialEditText.getText().toString().trim())) {
            ToastUtil.show("请检查手机号码是否填写正确");
            return;
        }
        // The image captcha must be typed here, but it is not one of the values put into the
        // submitted map.
        if (tupianMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入图形验证码");
            return;
        }
        if (duanxinMaterialEditText.getText().toString().length() == 0) {
            ToastUtil.show("请输入短信验证码");
            return;
        }
        if (lastAddressBean == null) {
            ToastUtil.show("请选择所在地");
            return;
        }


        // No check is made on the email, so an empty string is sent when the field is left blank.
        map.put("email", dzyxMaterialEditText.getText().toString().trim());//电子邮箱

        map.put("name", xmMaterialEditText.getText().toString().trim());//姓名
        map.put("password", mmMaterialEditText.getText().toString().trim());//密码
        map.put("passwordOnceMore", mm2MaterialEditText.getText().toString().trim());//确认密码

        map.put("prop15", lastAddressBean.getWtsdqc());//委托人所在地
        map.put("prop16", lastAddressBean.getXzqhdm());//委托人所在地编码

        map.put("prop3", hjMaterialEditText.getText().toString().trim());//户籍（详细到门牌号）
        map.put("prop4", xxzzMaterialEditText.getText().toString().trim());//详细地址


        // zjlxBean comes from the picker or from OCR, since those are the places that set
        // zjlxTextView.
        map.put("prop6", zjlxBean.getValue());//证件类型
        map.put("sfzh", sfzhMaterialEditText.getText().toString().trim());//身份证号
        map.put("sjh", sjhMaterialEditText.getText().toString().trim());//手机号
        map.put("smsCode", duanxinMaterialEditText.getText().toString().trim());//短信验证码


        // The password is sent twice, once as password and once as passwordOnceMore, both trimmed.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        NetWorkUtil.POST_body(mActivity, true, "完善", ApiMethodUtil.api_quickLogin_peferct, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("完善-提交", result);
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean.getCode() == 0) {
                    ToastUtil.show("完善成功");

                    // After a 1000 ms delay the token from the response data is saved, and only
                    // then is getUserInf called.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            SharedPreferencesUtil.putString(mActivity, "token", commonBean.getData().toString());

                            //获取用户信息
                            getUserInf();
                        }
                    }, 1000);
                } else {
                    ToastUtil.show(commonBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show("完善信息提交失败");
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInf() {
        Map map = new HashMap();

        // Fetches the profile after registration and decides where navigation goes next.
        NetWorkUtil.GET(mActivity, true, "获取用户信息", ApiMethodUtil.api_userInfo, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                QLog.e("获取用户信息", result);
                UserInfBean userInfBean = new Gson().fromJson(result, UserInfBean.class);
                if (userInfBean.getCode() == 0) {

                    // The profile is cached as JSON under "userInfo" before the isNew branch runs,
                    // so both paths have it.
                    SharedPreferencesUtil.putString(mActivity, "userInfo", new Gson().toJson(userInfBean.getData()));

                    String isNew = userInfBean.getData().getIsNew();
                    // When isNew is "0", PerfectOldAccounActivity is started and this activity is
                    // left open.
                    if (isNew.equals("0")) { //老用户需要完善信息
                        Intent perfectOldIntent = new Intent(mActivity, PerfectOldAccounActivity.class);
                        startActivity(perfectOldIntent);
                    } else {
                        ToastUtil.show("登录成功");
                        SharedPreferencesUtil.putBoolean(mActivity, "login_state", true);
                        // After 1000 ms, LoginActivity is closed through CacheActivity and this
                        // screen finishes. login_state has already been set to true.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                CacheActivity.finishSingleActivityByClass(LoginActivity.class);
                                mActivity.finish();
                            }
                        }, 1000);
                    }
                } else {
                    // On a failed profile fetch, or on a request error, a new image captcha is
                    // loaded so the form can be retried.
                    tupianEvent();
                    ToastUtil.show(userInfBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show("登录失败");
                tupianEvent();
            }
        });
    }


}
