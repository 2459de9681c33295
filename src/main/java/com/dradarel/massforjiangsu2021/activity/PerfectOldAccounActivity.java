/*
 * Lets an existing account fill in identity, contact and address details, check them on the device
 * and submit them as a JSON body. A picture captcha is loaded first, and its key, kept in
 * lastTupianData, goes with the typed code to request an SMS code. Certificate types are
 * downloaded on the first tap and then served from zjlxList. The address comes from an AddressView
 * popup and is stored only at level 3. After a successful submit, getBindResult either opens the
 * merge screen or calls getUserInf, which saves the login state and closes both this screen and
 * LoginActivity.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.AddressResultBean;
import com.dradarel.massforjiangsu2021.bean.CommonBean;
import com.dradarel.massforjiangsu2021.bean.DuanXinResultBean;
import com.dradarel.massforjiangsu2021.bean.NeedBindAccounResultBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tech.gujin.toast.ToastUtil;

/**
 * 完善账号信息（旧账号登录使用）
 */
public class PerfectOldAccounActivity extends BaseActivity {

    /**
     * ButterKnife injects these views in onCreate, so they are null until ButterKnife.bind runs
     * and no handler here may use them before that.
     */
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.xmMaterialEditText)
    MaterialEditText xmMaterialEditText;
    @BindView(R.id.zjlxTextView)
    TextView zjlxTextView;
    @BindView(R.id.sfzhMaterialEditText)
    MaterialEditText sfzhMaterialEditText;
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
    @BindView(R.id.xxzzMaterialEditText)
    MaterialEditText xxzzMaterialEditText;
    @BindView(R.id.selectAddressTextView)
    TextView selectAddressTextView;
    @BindView(R.id.hjMaterialEditText)
    MaterialEditText hjMaterialEditText;
    @BindView(R.id.dzyxMaterialEditText)
    MaterialEditText dzyxMaterialEditText;
    @BindView(R.id.regBtn)
    Button regBtn;

    /**
     * Replaced only when a picture captcha loads with code 0. duanxinEvent sends its captchaKey,
     * so the key always belongs to the most recently shown picture.
     */
    public TuPianResultBean.DataBean lastTupianData;
    /**
     * Set only from an AddressView pick whose level is exactly 3. regEvent refuses to submit while
     * it is null, and its full name and code become prop15 and prop16.
     */
    public AddressResultBean.DataBean lastAddressBean;

    /**
     * Assigned in the list's onSelect together with zjlxTextView's text. regEvent sends its value
     * as prop6.
     */
    ZjlxResultBean.DataBean zjlxBean;
    /**
     * Becomes true once a certificate-type response arrives with code 0. After that, showZjlxList
     * builds the popup from zjlxList without a network call.
     */
    public Boolean hasZjlxData = false;
    public List<ZjlxResultBean.DataBean> zjlxList = new ArrayList<>();

    /**
     * Built on the first address tap and reused for every later popup, so its sureBack callback is
     * attached only once.
     */
    public AddressView addressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_old_account);
        // Binding must come before the navView access below, because every bound field is still
        // null until this call.
        ButterKnife.bind(this);
        navView.navTitle.setText("完善信息");
        navView.navLeft.setVisibility(View.VISIBLE);
        // The left button closes the screen and the right icon speaks a welcome line through
        // speakChina from the base class. The right text action does nothing.
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("欢迎使用完善账号信息功能");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        // Input filters: the name, phone and both code fields use the default pattern, the address
        // and household fields use the _xxzz variant, and the email field uses the
        // LimitReg.SpeChat_dzyx pattern.
        EditLimitUtil.setEditTextInhibitInputSpeChat(xmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(xxzzMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat_xxzz(hjMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(dzyxMaterialEditText,LimitReg.SpeChat_dzyx);
        EditLimitUtil.setEditTextInhibitInputSpeChat(sjhMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(tupianMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(duanxinMaterialEditText);
    }

    /**
     * Works in two passes: with no cached data it fetches the types, and the success callback
     * calls this method again, which then takes the cached branch and shows the popup.
     */
    public void showZjlxList(){
        if(hasZjlxData){
            List<String> tmpList=new ArrayList<>();
            for(ZjlxResultBean.DataBean tmpData:zjlxList){
                tmpList.add(tmpData.getName());
            }
            // The names keep the order of zjlxList, so the position passed to onSelect indexes the
            // matching bean. For example, tapping the third name selects zjlxList.get(2).
            String[] tmpArray=tmpList.toArray(new String[tmpList.size()]);
            new XPopup.Builder(mActivity)
                    .asCenterList("请选择证件类型", tmpArray
                            , new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    zjlxTextView.setText(text);
                                    zjlxBean =zjlxList.get(position);
                                }
                            })
                    .show();
        }else {
            // A response with a code other than 0 neither sets the flag nor shows anything, so the
            // next tap requests the list again.
            NetWorkUtil.GET(mActivity, true,"获取证件类型", ApiMethodUtil.api_zjlx, null, new NetWorkUtil.ResultCallback() {
                @Override
                public void onSuccess(String str) {
                    Log.e("注册-获取证件类型",str);
                    ZjlxResultBean zjlxResultBean = new Gson().fromJson(str,ZjlxResultBean.class);
                    if(zjlxResultBean.getCode() == 0){
                        hasZjlxData=true;
                        zjlxList=zjlxResultBean.getData();
                        showZjlxList();
                    }
                }

                @Override
                public void onError(String err) {
                    ToastUtil.show("获取证件类型获取失败");
                }
            });
        }
    }

    /**
     * The returned image is shown as the background of tupianBtn and its text is cleared. Each tap
     * requests a new picture and key.
     */
    public void tupianEvent(){
        final HashMap<String, String> params = new HashMap<String, String>();
        NetWorkUtil.GET(mActivity, false,"加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String str) {
                TuPianResultBean tuPianResultBean = new Gson().fromJson(str,TuPianResultBean.class);
                if(tuPianResultBean.getCode() == 0){
                    // The data-URI prefix is removed so only the base64 payload reaches the
                    // decoder.
                    Drawable drawable = ImageUtil.base64ToDrawable(tuPianResultBean.getData().getImg().replace("data:image/png;base64,",""));
                    tupianBtn.setBackground(drawable);
                    tupianBtn.setText("");
                    lastTupianData = tuPianResultBean.getData();
                }else {
                    ToastUtil.show("图片验证码获取失败");
                }
            }

            @Override
            public void onError(String err) {
                ToastUtil.show("图片验证码获取失败");
            }
        });
    }

    /**
     * Checks run in order: a valid phone, non-empty captcha text, then a loaded captcha key. The
     * first failure shows a message and sends nothing.
     */
    public void duanxinEvent(){
        final HashMap<String, String> params = new HashMap<String, String>();
        if(!MobileNumUtil.isPhone(sjhMaterialEditText.getText().toString())){
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if(tupianMaterialEditText.getText().toString().length() == 0){
            ToastUtil.show("请输入图形验证码");
            return;
        }
        // With no key yet, a picture is requested and the method returns, so the user must type
        // the code from the new image before trying again.
        if (lastTupianData == null) {
            ToastUtil.show("请先获取图形验证码");
            tupianEvent();
            return;
        }
        params.put("sjh",sjhMaterialEditText.getText().toString());
        params.put("captcha",tupianMaterialEditText.getText().toString().trim());
        params.put("captchaKey",lastTupianData.getCaptchaKey());
        // The body is the three-entry map serialised by Gson as a JSON object with fields sjh,
        // captcha and captchaKey.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(params));

        NetWorkUtil.POST_body(mActivity, true, "获取验证码", ApiMethodUtil.api_duanxin_wanshan, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String str) {
                Log.e("注册-短信",str);
                DuanXinResultBean duanXinResultBean = new Gson().fromJson(str,DuanXinResultBean.class);
                if(duanXinResultBean.getCode() == 0){
                    ToastUtil.show(duanXinResultBean.getData());
                    // On success the server's data text is shown, and a countdown of
                    // StaticData.countDown runs on the SMS button with "重新获取" as its label.
                    CountDownButtonHelper mCountDownButtonHelper = new CountDownButtonHelper(duanxinBtn,"重新获取","", StaticData.countDown,1);
                    mCountDownButtonHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {

                        }
                    });
                    mCountDownButtonHelper.start();
                }else {
                    // On a refused request the typed captcha is cleared and a new picture is
                    // fetched, so the next attempt pairs a fresh image with a fresh key.
                    tupianMaterialEditText.setText("");
                    tupianEvent();
                    ToastUtil.show(duanXinResultBean.getMsg());
                }
            }

            @Override
            public void onError(String err) {
                ToastUtil.show("短信验证码获取失败");
            }
        });
    }

    /**
     * Handles every clickable view. The address branch builds its popup lazily, and the others
     * delegate to the event methods.
     */
    @OnClick({R.id.tupianBtn,R.id.duanxinBtn, R.id.zjlxTextView,R.id.selectAddressTextView, R.id.regBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tupianBtn:
                tupianEvent();
                break;
            case R.id.duanxinBtn:
                duanxinEvent();
                break;
            case R.id.zjlxTextView:
                showZjlxList();
                break;
            case R.id.selectAddressTextView:
                if(addressView==null){
                    addressView = new AddressView(PerfectOldAccounActivity.this, PerfectOldAccounActivity.this);
                    addressView.sureBack = new AddressView.SureBack() {
                        @Override
                        public void sureEvent(String address, AddressResultBean.DataBean addressBean) {
                            // Only a level-3 pick is accepted. Any other level, for example 2,
                            // shows the message and leaves both the text and lastAddressBean
                            // unchanged.
                            if(addressBean.getCj() !=3){
                                ToastUtil.show("请至少选择至县区一级");
                                return;
                            }
                            selectAddressTextView.setText(address);
                            lastAddressBean = addressBean;
                        }
                    };
                }
                new XPopup.Builder(PerfectOldAccounActivity.this)
                        .asCustom(addressView)
                        .show();
                break;
            case R.id.regBtn:
                regEvent();
                break;
        }
    }

    /**
     * Validates the fields in a fixed order and stops at the first failure. Email, household and
     * detailed address are optional and are sent trimmed, even if empty.
     */
    public void regEvent(){
        HashMap<String, String> params = new HashMap<String, String>();
        if(xmMaterialEditText.getText().toString().trim().length() == 0){
            ToastUtil.show("请输入姓名");
            return;
        }
        // The trimmed name must be 1 to 25 characters, so a 26-character name is rejected here.
        if(xmMaterialEditText.getText().toString().trim().length() > 25){
            ToastUtil.show("请填写姓名,并控制姓名的输入字数在25字以内");
            return;
        }
        if(xmMaterialEditText.getText().toString().trim().length() == 0){
            ToastUtil.show("请输入真实姓名");
            return;
        }
        if(zjlxTextView.getText().toString().trim().length() == 0){
            ToastUtil.show("请选择证件类型");
            return;
        }
        if(sfzhMaterialEditText.getText().toString().trim().length() == 0){
            ToastUtil.show("请输入证件号码");
            return;
        }
        // The ID-number pattern is applied only when the selected type's text is exactly "居民身份证".
        // Other types need only a non-empty number.
        if(zjlxTextView.getText().toString().trim().equals("居民身份证")){
            if(!HyRegUtil.isMatchIDCard(sfzhMaterialEditText.getText().toString().trim())){
                ToastUtil.show("请检查身份证号是否填写正确");
                return;
            }
        }
        // The phone must pass both MobileNumUtil.isPhone on the raw text and HyRegUtil.isMatchSjh
        // on the trimmed text.
        if(!MobileNumUtil.isPhone(sjhMaterialEditText.getText().toString())){
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if(!HyRegUtil.isMatchSjh(sjhMaterialEditText.getText().toString().trim())){
            ToastUtil.show("请检查手机号码是否填写正确");
            return;
        }
        // The picture captcha is only checked for presence here, and the SMS code must be
        // non-empty. Neither is checked for format.
        if(tupianMaterialEditText.getText().toString().length() == 0){
            ToastUtil.show("请输入图形验证码");
            return;
        }
        if(duanxinMaterialEditText.getText().toString().length() == 0){
            ToastUtil.show("请输入短信验证码");
            return;
        }
        if(lastAddressBean == null){
            ToastUtil.show("请至少选择至县区一级");
            return;
        }

        params.put("email",dzyxMaterialEditText.getText().toString().trim());
        params.put("name",xmMaterialEditText.getText().toString().trim());
        // prop15 and prop16 carry the full name and region code of the level-3 address, and prop6
        // carries the value of the chosen certificate type.
        params.put("prop15",lastAddressBean.getWtsdqc());
        params.put("prop16",lastAddressBean.getXzqhdm());
        params.put("prop3",hjMaterialEditText.getText().toString().trim());
        params.put("prop4",xxzzMaterialEditText.getText().toString().trim());
        params.put("prop6", zjlxBean.getValue());
        params.put("sfzh",sfzhMaterialEditText.getText().toString().trim());
        params.put("sjh",sjhMaterialEditText.getText().toString().trim());
        params.put("smsCode",duanxinMaterialEditText.getText().toString().trim());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(params));
        NetWorkUtil.POST_body(mActivity, true, "提交数据", ApiMethodUtil.api_oldAccount_perfect, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String str) {
                Log.e("完善-提交",str);
                CommonBean commonBean = new Gson().fromJson(str, CommonBean.class);
                // Only a response with code 0 moves on to the merge check. Otherwise the server's
                // message is shown and the form stays as it is.
                if (commonBean.getCode() == 0) {
                    getBindResult();
                } else {
                    ToastUtil.show(commonBean.getMsg());
                }
            }

            @Override
            public void onError(String err) {
                ToastUtil.show("完善信息提交失败");
            }
        });
    }

    /**
     * A code-0 response with data 0 goes straight to loading the user; any other data value opens
     * MergeAccountActivity, and this screen stays open. A response with a code other than 0 is
     * ignored without a message.
     */
    public void getBindResult() {
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkUtil.GET(mActivity, true,"检测是否需要者合并账号 ", ApiMethodUtil.api_oldAccount_jiaoyan, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String str) {
                QLog.e("检测是否需要者合并账号",str);
                NeedBindAccounResultBean needBindAccounResultBean = new Gson().fromJson(str,NeedBindAccounResultBean.class);
                if(needBindAccounResultBean.getCode() == 0){
                    if(needBindAccounResultBean.getData() == 0){
                        getUserInf();
                    }else {
                        Intent intent = new Intent(mActivity, MergeAccountActivity.class);
                        startActivity(intent);
                    }
                }
            }
            @Override
            public void onError(String err) {
                ToastUtil.show("检测是否需要者合并账号失败");
            }
        });
    }

    /**
     * An isNew value of "0" opens another instance of this same screen. Any other value stores
     * login_state as true and the user data as JSON under "userInfo".
     */
    public void getUserInf(){
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkUtil.GET(mActivity, true, "获取用户信息", ApiMethodUtil.api_userInfo, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String str) {
                QLog.e("获取用户信息",str);
                UserInfBean userInfBean = new Gson().fromJson(str,UserInfBean.class);
                if(userInfBean.getCode() == 0) {
                    if(userInfBean.getData().getIsNew().equals("0")){
                        Intent intent = new Intent(mActivity, PerfectOldAccounActivity.class);
                        startActivity(intent);
                    }else {
                        ToastUtil.show("登录成功");
                        SharedPreferencesUtil.putBoolean(PerfectOldAccounActivity.this.mActivity,"login_state",true);
                        SharedPreferencesUtil.putString(PerfectOldAccounActivity.this.mActivity,"userInfo",new Gson().toJson(userInfBean.getData()));
                        // After 1000 ms the cached LoginActivity is finished through
                        // CacheActivity, and then this screen finishes too.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CacheActivity.finishSingleActivityByClass(LoginActivity.class);
                                finish();
                            }
                        }, 1000);
                    }
                }else {
                    ToastUtil.show(userInfBean.getMsg());
                }
            }

            @Override
            public void onError(String err) {
                ToastUtil.show("登录失败");
            }
        });
    }


}
