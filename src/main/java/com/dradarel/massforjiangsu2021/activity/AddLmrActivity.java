/*
 * Form screen that validates a person's name, mobile number, ID number and chosen address, then
 * returns a new LmrBean to its caller as a JSON result. The caller passes its existing entries as
 * a JSON list in the "list" extra. onCreate parses that list so submitEvent can reject an ID
 * number already present. Address choice goes through an AddressView popup whose callback stores
 * the picked DataBean in lastAddressBean, and submitEvent later reads the address code and full
 * name from it.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.AddressResultBean;
import com.dradarel.massforjiangsu2021.bean.LmrBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.EditLimitUtil;
import com.dradarel.massforjiangsu2021.util.HyRegUtil;
import com.dradarel.massforjiangsu2021.util.LimitReg;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.view.AddressView;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.lxj.xpopup.XPopup;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

import tech.gujin.toast.ToastUtil;

public class AddLmrActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.xmMaterialEditText)
    MaterialEditText xmMaterialEditText;
    @BindView(R.id.sfzhMaterialEditText)
    MaterialEditText sfzhMaterialEditText;
    @BindView(R.id.selectAddressTextView)
    TextView selectAddressTextView;
    @BindView(R.id.xxzzMaterialEditText)
    MaterialEditText xxzzMaterialEditText;
    @BindView(R.id.addLmrTextView)
    LinearLayout addLmrTextView;
    public String zjhms = "";
    public AddressResultBean.DataBean lastAddressBean;
    public AddressView addressView;
    /**
     * Replaced in onCreate by the list parsed from the "list" extra, so this empty list only
     * stands until then.
     */
    List<LmrBean> list = new ArrayList<>();
    @BindView(R.id.sjhmMaterialEditText)
    MaterialEditText sjhmMaterialEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layout variants must contain every id bound by ButterKnife, because each of those
        // lookups is required and throws when the view is absent.
        if (!Boolean.valueOf(SharedPreferencesUtil.getBoolean(mActivity, "isOld"))) {
            setContentView(R.layout.activity_add_lmr);
        } else {
            setContentView(R.layout.activity_add_lmr_old);
        }


        ButterKnife.bind(this);
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("添加联名人");
        // The left button closes the screen without setting a result. The right button only speaks
        // a prompt through speakChina.
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("请添加联名人");
            }

            @Override
            public void rightTextEvent() {

            }
        };
        // The caller must put the current entries here as a JSON array of LmrBean, because the
        // duplicate check in submitEvent iterates this list.
        String jsonString = getIntent().getStringExtra("list");
        list = new Gson().fromJson(jsonString, new TypeToken<List<LmrBean>>() {
        }.getType());
        // The name field uses the default character restriction, while the detailed-address field
        // uses the LimitReg.SpeChat_xxzz rule.
        EditLimitUtil.setEditTextInhibitInputSpeChat(xmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(xxzzMaterialEditText, LimitReg.SpeChat_xxzz);
    }


    @OnClick({R.id.addLmrTextView,R.id.selectAddressTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addLmrTextView:
                submitEvent();
                break;
            case R.id.selectAddressTextView:
                // The popup is built once, on the first tap, and reused afterwards, so its
                // callback and the state it holds survive between openings.
                if (addressView == null) {
                    addressView = new AddressView(this, AddLmrActivity.this);
                    addressView.sureBack = new AddressView.SureBack() {
                        @Override
                        public void sureEvent(String addressStr, AddressResultBean.DataBean addressBean) {
                            // Only a selection at level 3 is accepted. Any other level shows a
                            // toast and keeps both the label and lastAddressBean unchanged.
                            if (addressBean.getCj() != 3) {
                                ToastUtil.show("请至少选择至县区一级");
                                return;
                            }
                            selectAddressTextView.setText(addressStr);
                            lastAddressBean = addressBean;
                        }
                    };
                }

                new XPopup.Builder(AddLmrActivity.this).asCustom(addressView).show();
                break;
        }
    }


    public void submitEvent(){
        // Checks run in order, and the first failing one shows its toast and returns. Text is
        // trimmed, so a field of only spaces counts as empty. A 26-character name passes this
        // check but fails the next one, which allows at most 25.
        if (xmMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("姓名不能为空");
            return;
        }
        if(xmMaterialEditText.getText().toString().trim().length() > 25){
            ToastUtil.show("请填写姓名,并控制姓名的输入字数在25字以内");
            return;
        }

        if (sjhmMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("手机号不能为空");
            return;
        }
        if (!HyRegUtil.isMatchSjh(sjhmMaterialEditText.getText().toString().trim())) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        if (sfzhMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("身份证号不能为空");
            return;
        }
        if (!HyRegUtil.isMatchIDCard(sfzhMaterialEditText.getText().toString().trim())) {
            ToastUtil.show("请输入正确的身份证号");
            return;
        }
        // Only the label text is checked here, and lastAddressBean is read unchecked further down.
        // The label is set only in the same callback that sets lastAddressBean.
        if (selectAddressTextView.getText().toString().trim().length() == 0) {
            ToastUtil.show("请选择住址");
            return;
        }
        // The logged-in user's record is read from the "userInfo" preference as JSON, so that its
        // ID number can be compared with the one entered.
        UserInfBean.DataBean dataBean = new Gson().fromJson(SharedPreferencesUtil.getString(mActivity, "userInfo", ""), UserInfBean.DataBean.class);

        if (dataBean.getSfzh().equals(sfzhMaterialEditText.getText().toString().trim())) {
            ToastUtil.show("请不要在联名人添加与当前帐号相同的信息");
            return;
        }

        // Exact string comparison on the trimmed ID number against every entry the caller passed
        // in.
        for (LmrBean lmrBean : list) {
            if (lmrBean.getZjhm().equals(sfzhMaterialEditText.getText().toString().trim())) {
                ToastUtil.show("请不要提交重复的联名人信息");
                return;
            }
        }
        LmrBean lmrBean = new LmrBean();
        lmrBean.setXm(xmMaterialEditText.getText().toString().trim());
        lmrBean.setSjh(sjhmMaterialEditText.getText().toString().trim());
        lmrBean.setZjhm(sfzhMaterialEditText.getText().toString().trim());
        // The address code comes from getBtWtsddm and the displayed address from getWtsdqc, both
        // taken from the last accepted popup selection.
        lmrBean.setZzdm(lastAddressBean.getBtWtsddm());
        lmrBean.setZz(lastAddressBean.getWtsdqc());
        lmrBean.setXxzz(xxzzMaterialEditText.getText().toString().trim());
        // Reuses the inherited intent field. The caller reads the entry back as JSON from the
        // "lmrBean" extra together with RESULT_OK.
        intent = new Intent(mActivity, LmrActivity.class);
        intent.putExtra("lmrBean", new Gson().toJson(lmrBean));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
