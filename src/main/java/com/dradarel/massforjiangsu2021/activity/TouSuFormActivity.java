/*
 * Collects a complaint form (place of occurrence, main request, facts and reasons, the publish and
 * online-reply choices, related people and attachments) and posts it as JSON to the save endpoint.
 * When started with an xfjbh extra, it first fetches that record and fills in the fields, the
 * attachment list and lastAddressBean; that number is then sent back on submit, and an empty
 * number is sent for a new entry. Related people and attachments are edited in separate
 * activities. Each receives the current list as JSON and returns a replacement through
 * onActivityResult. The two text areas can also be filled by speech dictation or by sending a
 * photo to an OCR service, and both insert at the cursor.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.AddressResultBean;
import com.dradarel.massforjiangsu2021.bean.ImageTextBean;
import com.dradarel.massforjiangsu2021.bean.LmrBean;
import com.dradarel.massforjiangsu2021.bean.SimpleXfjDetailResutlBean;
import com.dradarel.massforjiangsu2021.bean.UploadFileResultBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.CommonEnum;
import com.dradarel.massforjiangsu2021.util.FilePathUtil;
import com.dradarel.massforjiangsu2021.util.FlyUtil;
import com.dradarel.massforjiangsu2021.util.GlideEngine;
import com.dradarel.massforjiangsu2021.util.MyRecognizerDialog;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.util.StaticData;
import com.dradarel.massforjiangsu2021.view.AddressView;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.qsinong.qlog.QLog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tech.gujin.toast.ToastUtil;

/**
 * Uses mActivity, intent and speakChina from BaseActivity, since none of them is declared in this
 * class.
 */
public class TouSuFormActivity extends BaseActivity {


    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.sfdTextView)
    TextView sfdTextView;
    @BindView(R.id.tsztMaterialEditText)
    MaterialEditText tsztMaterialEditText;
    @BindView(R.id.tsnrMaterialEditText)
    MaterialEditText tsnrMaterialEditText;
    @BindView(R.id.lmrNumTextView)
    TextView lmrNumTextView;
    @BindView(R.id.fjNumTextView)
    TextView fjNumTextView;
    @BindView(R.id.submitBtn)
    LinearLayout submitBtn;
    @BindView(R.id.addlmrBtn)
    TextView addlmrBtn;
    @BindView(R.id.toAddLmrLinearLayout)
    LinearLayout toAddLmrLinearLayout;
    @BindView(R.id.toAddFuJianLinearLayout)
    LinearLayout toAddFuJianLinearLayout;
    @BindView(R.id.sfgkTextView)
    TextView sfgkTextView;
    @BindView(R.id.sfgkLinearLayout)
    LinearLayout sfgkLinearLayout;
    @BindView(R.id.mkf_tsztImageView)
    ImageView mkfTsztImageView;
    @BindView(R.id.mkf_tsnrImageView)
    ImageView mkfTsnrImageView;
    @BindView(R.id.jyblTextView)
    TextView jyblTextView;
    @BindView(R.id.jyblLinearLayout)
    LinearLayout jyblLinearLayout;
    @BindView(R.id.tupian_tsnrImageView)
    ImageView tupianTsnrImageView;

    /**
     * Created on the first tap of the place field and reused afterwards, so its sureBack callback
     * is registered only once.
     */
    public AddressView addressView;
    /**
     * The address behind the place field, set by the picker or by the loaded record; submitEvent
     * reads it for btWtsddm and wtsdmc.
     */
    public AddressResultBean.DataBean lastAddressBean;
    /**
     * The record number; empty means a new complaint. It is never null after onCreate, because a
     * missing extra is replaced by an empty string.
     */
    public String xfjbh="";
    /**
     * Replaced as a whole when LmrActivity returns, and sent in the submit body as lmrList.
     */
    List<LmrBean> lmrList = new ArrayList<>();
    /**
     * Raw list of attachment beans. The loaded record appends to it, while the FuJianListActivity
     * result replaces it; it is posted as fileList.
     */
    public List fujianList = new ArrayList();
    /**
     * Set only after a detail fetch that returns code 0.
     */
    public SimpleXfjDetailResutlBean.DataBean xfjBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isOld preference selects the alternate layout. Both layouts must hold every view ID
        // bound above, because ButterKnife.bind runs after either one.
        if(!Boolean.valueOf(SharedPreferencesUtil.getBoolean(mActivity,"isOld"))) {
            setContentView(R.layout.activity_tou_su_form);
        } else {
            setContentView(R.layout.activity_tou_su_form_old);
        }
        ButterKnife.bind(this);
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("投诉请求");
        // The left button closes the screen. The right button reads the filling instructions aloud
        // through speakChina.
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("请按要求填写或选择，带星号的部分为必填或必选项，您可以通过语音和图片转文字快捷填充内容");
            }

            @Override
            public void rightTextEvent() {

            }
        };
        try{
            xfjbh = getIntent().getStringExtra("xfjbh");
        }catch (Exception e){

        }
        // A missing extra yields null, so this check turns it into the empty string that marks a
        // new form.
        if (xfjbh == null) {
            xfjbh = "";
        }
        // Only an existing record triggers a fetch; a new form starts blank.
        if(xfjbh.length()!=0) {
            getXfjDetailEvent();
        }
    }

    /**
     * 获取详情
     */
    public void getXfjDetailEvent(){
        Map params = new HashMap();
        params.put("xfjbh",xfjbh);
        NetWorkUtil.GET(mActivity, false, "获取详情", ApiMethodUtil.api_xfjDetail, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                QLog.i(response);
                try {
                    SimpleXfjDetailResutlBean bean = new Gson().fromJson(response,SimpleXfjDetailResutlBean.class);
                    // Code 0 means success. Any other code, or an exception while parsing or
                    // filling, leaves the form untouched and shows a toast.
                    if(bean.getCode() ==0){
                        xfjBean = bean.getData();
                        // A fresh address bean is built from the record, so submitEvent has
                        // btWtsddm and wtsdmc even if the user never reopens the address picker.
                        lastAddressBean = new AddressResultBean.DataBean();
                        lastAddressBean.setWtsdqc(xfjBean.getXfj().getWtsdmc());
                        lastAddressBean.setXzqhdm(xfjBean.getXfj().getWtsddm());
                        lastAddressBean.setBtWtsddm(xfjBean.getXfj().btWtsddm);
                        sfdTextView.setText(lastAddressBean.getWtsdqc());
                        tsztMaterialEditText.setText(xfjBean.getXfj().getTszt());
                        tsnrMaterialEditText.setText(xfjBean.getXfj().getZyss());
                        // A gkbz or wszjhf value of 1 shows 是 (yes) and anything else shows 否
                        // (no); submitEvent maps this text back to 1 or 0.
                        sfgkTextView.setText(xfjBean.getXfj().getGkbz() ==1?"是":"否");
                        jyblTextView.setText(   xfjBean.getXfj().getWszjhf()==1?"是":"否");


                        // Serializing the attachments and parsing them with a TypeToken turns each
                        // item into UploadFileResultBean.DataBean, the same type
                        // FuJianListActivity returns.
                        String json = new Gson().toJson(xfjBean.getXfrFjList());
                        List fujianListTmp = new Gson().fromJson(json, new TypeToken<List<UploadFileResultBean.DataBean>>() {
                        }.getType());
                        // addAll appends to whatever fujianList already holds, and the label shows
                        // the total; for example, 3 loaded attachments display as 3件.
                        fujianList.addAll(fujianListTmp);
                        fjNumTextView.setText(fujianList.size() + "件");

                    }else{
                        ToastUtil.show("信访件详情获取失败");
                    }
                }catch (Exception e){
                    ToastUtil.show("数据解析异常:"+e.getLocalizedMessage());
                }
            }
            @Override
            public void onError(String errMsg) {
                ToastUtil.show("信访件详情获取失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled child activity leaves both lists as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == CommonEnum.requestCode_lmr_daihui) {
                String json = data.getStringExtra("lmrList");
                // The returned JSON replaces lmrList entirely, so the result must hold the full
                // edited list that was handed out.
                lmrList = new Gson().fromJson(json, new TypeToken<List<LmrBean>>() {
                }.getType());
                lmrNumTextView.setText(lmrList.size() + "人");
            }
            if (requestCode == CommonEnum.requestCode_fujian_daihui) {
                String json = data.getStringExtra("fujianList");
                fujianList = new Gson().fromJson(json, new TypeToken<List<UploadFileResultBean.DataBean>>() {
                }.getType());
                fjNumTextView.setText(fujianList.size() + "件");
            }

            // Code 100 carries Phoenix picker results. Each selected image is sent to OCR
            // separately, and each answer is inserted at the cursor as it arrives.
            if (requestCode == 100) {
                List<MediaEntity> list = Phoenix.result(data);
                for (MediaEntity media : list) {
                    PngToText(media.getFinalPath(),tsnrMaterialEditText);
                }
            }
        }
    }

    /**
     * Reads the image file as Base64 and posts it to the OCR service. When the reply has status 1,
     * the recognized text is inserted at the field's cursor; any other status, a parse error or a
     * network error only shows a toast.
     */
    public void PngToText(String filePath, MaterialEditText editText){
        Map params = new HashMap();
        String img = FilePathUtil.getFileBase64(filePath);
        params.put("img",img);
        NetWorkUtil.POST(TouSuFormActivity.this, true, "正在识别图片","https://ocr.example:9108/gettptextbyocr", params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                QLog.i(response);
                try {
                    ImageTextBean bean = new Gson().fromJson(response, ImageTextBean.class);
                    if(bean.getStatus() ==1){
                        // Inserting at the selection start keeps existing text on both sides. For
                        // example, a cursor at 5 in a 10-character text puts the result between
                        // the fifth and sixth characters.
                        int cursor = editText.getSelectionStart();
                        editText.getText().insert(cursor,bean.getMess().toString());
                    }else{
                        ToastUtil.show("识别图片失败");
                    }
                }catch (Exception e){
                    ToastUtil.show("识别图片失败");
                }
            }
            @Override
            public void onError(String errMsg) {
                ToastUtil.show("识别图片失败");
            }
        });
    }

    /**
     * One handler serves every tappable view, and the switch on the view ID picks the action.
     */
    @OnClick({R.id.tupian_tsnrImageView,R.id.submitBtn, R.id.toAddLmrLinearLayout, R.id.toAddFuJianLinearLayout, R.id.sfdTextView, R.id.sfgkLinearLayout, R.id.mkf_tsztImageView, R.id.mkf_tsnrImageView, R.id.jyblLinearLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tupian_tsnrImageView:
                // Camera permission must be fully granted before the album opens; if all is false,
                // only a toast appears.
                XXPermissions.with(TouSuFormActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    EasyPhotos.createAlbum(TouSuFormActivity.this.mActivity, true, true, GlideEngine.getInstance())
                                            .setFileProviderAuthority("www.njchh.com.petionpeopleupdate")
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    // Only the first selected photo is sent to OCR, and
                                                    // its text goes into the facts field.
                                                    Photo resultPhoto = photos.get(0);
                                                    PngToText(resultPhoto.path,tsnrMaterialEditText);
                                                }
                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                } else {
                                    ToastUtil.show("请先授权才能使用该功能");
                                }
                            }
                        });
                break;
            case R.id.mkf_tsztImageView:
                // Both microphone buttons follow the same permission flow and differ only in which
                // field receives the dictated text.
                XXPermissions.with(TouSuFormActivity.this)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    initSpeech(mActivity, tsztMaterialEditText);
                                } else {
                                    ToastUtil.show("请先授权才能使用该功能");
                                }
                            }
                        });
                break;
            case R.id.mkf_tsnrImageView:
                XXPermissions.with(TouSuFormActivity.this)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    initSpeech(mActivity, tsnrMaterialEditText);
                                } else {
                                    ToastUtil.show("请先授权才能使用该功能");
                                }
                            }
                        });
                break;
            case R.id.sfdTextView:
                if (addressView == null) {
                    addressView = new AddressView(this, TouSuFormActivity.this);
                    addressView.sureBack = new AddressView.SureBack() {
                        @Override
                        public void sureEvent(String address, AddressResultBean.DataBean addressBean) {
                            sfdTextView.setText(address);
                            lastAddressBean = addressBean;
                        }
                    };
                }
                // Each tap shows the same picker instance again, and confirming a choice updates
                // both the label and lastAddressBean.
                new XPopup.Builder(this).asCustom(addressView).show();
                break;
            case R.id.sfgkLinearLayout:
                // The publish choice sets the label that submitEvent reads for gkbz. Choosing 是
                // also pops up a notice dialog.
                new XPopup.Builder(mActivity).asCenterList("是否允许公开", StaticData.yesOrNoData, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        sfgkTextView.setText(text);
                        if(text.equals("是")){
                            new XPopup.Builder(mActivity).asConfirm("信息",StaticData.tipTouSu_gk,"是","确定",null,null,true).show();
                        }
                    }
                }).show();
                break;
            case R.id.jyblLinearLayout:
                // The online-reply choice shows its notice first and then sets the label.
                // submitEvent refuses to send while this label is empty.
                new XPopup.Builder(mActivity).asCenterList("是否选择网上直接回复", StaticData.yesOrNoData, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if(text.equals("是")){
                            new XPopup.Builder(mActivity).asConfirm("信息",StaticData.tipTouSu_jybl,"是","确定",null,null,true).show();
                        }
                        jyblTextView.setText(text);
                    }
                }).show();
                break;
            case R.id.toAddLmrLinearLayout:
                // The current list goes out as JSON, along with the caller's class name, and the
                // edited list comes back under requestCode_lmr_daihui.
                intent = new Intent(mActivity, LmrActivity.class);
                intent.putExtra("lmrList", new Gson().toJson(lmrList));
                intent.putExtra("class", "TouSuFormActivity");
                startActivityForResult(intent, CommonEnum.requestCode_lmr_daihui);
                break;
            case R.id.toAddFuJianLinearLayout:
                // Works the same way for attachments. The returned list replaces fujianList,
                // including any entries that came from the loaded record.
                intent = new Intent(mActivity, FuJianListActivity.class);
                intent.putExtra("fujianList", new Gson().toJson(fujianList));
                intent.putExtra("class", "TouSuFormActivity");
                startActivityForResult(intent, CommonEnum.requestCode_fujian_daihui);
                break;
            case R.id.submitBtn:
                submitEvent();
                break;
        }
    }

    /**
     * Builds a dictation dialog set to Mandarin Chinese. It allows 5000 ms before speech must
     * start and 10000 ms of trailing silence before it stops, and it writes parsed text into mt at
     * the cursor.
     */
    public void initSpeech(Context context, MaterialEditText mt) {
        MyRecognizerDialog iatDialog = new MyRecognizerDialog(context, null);

        iatDialog.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        iatDialog.setParameter(SpeechConstant.ACCENT, "mandarin");

        // 前端静音检测超时时间，单位为毫秒
        iatDialog.setParameter(SpeechConstant.VAD_BOS, "5000");

        // 后端静音检测超时时间，单位为毫秒
        iatDialog.setParameter(SpeechConstant.VAD_EOS, "10000");

        // Finds the dialog's link view by its textlink tag and replaces its text. setFlags keeps
        // only the subpixel flag, which drops any underline, and disabling the view makes taps do
        // nothing.
        TextView tv = iatDialog.getDecorView().findViewWithTag("textlink");
        tv.setText("示例科技");
        tv.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);
        tv.setEnabled(false);


        iatDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                // Only callbacks with isLast false are parsed and inserted, each chunk at the
                // cursor position current at that moment.
                if (!isLast) {
                    String text = FlyUtil.parseVoice(recognizerResult.getResultString());
                    int cursor = mt.getSelectionStart();
                    mt.getText().insert(cursor, text);
                }
            }

            // Recognition errors are ignored, and the field keeps whatever text it already has.
            @Override
            public void onError(SpeechError speechError) {
            }
        });

        //显示听写对话框
        iatDialog.show();
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast. Otherwise it posts
     * the form as JSON and closes the screen one second after a success code.
     */
    public void submitEvent(){
        // The place label is checked without trimming, so any text set by the picker or the loaded
        // record counts as chosen.
        if(sfdTextView.getText().toString().length()==0){
            ToastUtil.show("请选择事发地");
            return;
        }
        if (tsztMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("主要诉求不能为空");
            return;
        }
        // Limits apply to the trimmed text: 100 characters pass and 101 fail. The facts field
        // below allows up to 1500.
        if (tsztMaterialEditText.getText().toString().trim().length() > 100) {
            ToastUtil.show("主要诉求不能为超过100字");
            return;
        }

        if (tsnrMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("事实和理由不能为空");
            return;
        }
        if (tsnrMaterialEditText.getText().toString().trim().length() > 1500) {
            ToastUtil.show("事实和理由不能为超过1500字");
            return;
        }
        // The publish choice is not checked; an empty label is sent as gkbz 0.
        if (jyblTextView.getText().toString().trim().length() == 0) {
            ToastUtil.show("请选择是否网上直接回复");
            return;
        }
        // Map values mix strings and lists, and Gson serializes fileList and lmrList as nested
        // JSON arrays of their beans.
        Map params = new HashMap();
        params.put("xfjbh",xfjbh);//信访件编号
        params.put("btWtsddm", lastAddressBean.getBtWtsddm());//地址编号
        params.put("wtsdmc", lastAddressBean.getWtsdqc());//地址名字
        params.put("tszt", tsztMaterialEditText.getText().toString().trim());//主要诉求
        params.put("zyss", tsnrMaterialEditText.getText().toString().trim());//事实和理由
        // Only the exact text 是 maps to 1, while 否 or an empty label maps to 0. wszjhf below gives
        // the same mapping through its inverted condition.
        params.put("gkbz", sfgkTextView.getText().toString().trim().equals("是") ? "1" : "0");//是否公开
        params.put("wszjhf", !jyblTextView.getText().toString().trim().equals("是") ? "0" : "1");//网上直接回复
        params.put("fileList", fujianList);//附加文件
        params.put("lmrList", lmrList);
        params.put("pt",StaticData.pt);
        params.put("xfxs", StaticData.xfxs_tousu);//信访形式
        params.put("xfxsmc", StaticData.xfxsmc_tousu);//信访形式名称

        // The whole map is sent as one UTF-8 JSON body, not as form fields.
        RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));

        NetWorkUtil.POST_body(mActivity, true, "正在提交", ApiMethodUtil.api_xfjSave, requestBody, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("提交人网上投诉",response);
                // The reply is parsed into UserInfBean only to read its code and msg; code 0 means
                // success.
                UserInfBean resultBean = new Gson().fromJson(response, UserInfBean.class);
                if (resultBean.getCode() == 0) {
                    ToastUtil.show("提交成功");
                    // The one-second delay lets the success toast show before finish closes the
                    // screen. Any other code shows the server message and keeps the form open for
                    // another try.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },1000);
                } else {
                    ToastUtil.show(resultBean.getMsg());
                }
            }
            @Override
            public void onError(String errMsg) {
                ToastUtil.show("提交失败");
            }
        });
    }
}
