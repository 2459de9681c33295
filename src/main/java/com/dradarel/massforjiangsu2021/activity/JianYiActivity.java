/*
 * Shows a form with a subject, a body, two yes/no choices and an attachment count, and posts it as
 * JSON to the save endpoint. When the intent carries an "xfjbh" extra, onCreate first loads that
 * record with getXfjDetailEvent and fills the form from it, including the attachment list. Clicks
 * go through onViewClicked: attachments are edited in FuJianListActivity, with the list passed
 * there and back as JSON, the yes/no rows open pick lists, and submit runs submitEvent. After a
 * successful save the screen closes itself one second later.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.SimpleXfjDetailResutlBean;
import com.dradarel.massforjiangsu2021.bean.UploadFileResultBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.CommonEnum;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.StaticData;
import com.dradarel.massforjiangsu2021.util.XClickUtil;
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

public class JianYiActivity extends BaseActivity {

    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.tsztMaterialEditText)
    MaterialEditText tsztMaterialEditText;
    @BindView(R.id.mkf_jyztImageView)
    ImageView mkfJyztImageView;
    @BindView(R.id.tsnrMaterialEditText)
    MaterialEditText tsnrMaterialEditText;
    @BindView(R.id.mkf_jynrImageView)
    ImageView mkfJynrImageView;
    @BindView(R.id.tupian_jynrImageView)
    ImageView tupianJynrImageView;
    @BindView(R.id.addFjLinearLayout)
    LinearLayout addFjLinearLayout;
    @BindView(R.id.fjNumTextView)
    TextView fjNumTextView;
    @BindView(R.id.jyblTextView)
    TextView jyblTextView;
    @BindView(R.id.jyblLinearLayout)
    LinearLayout jyblLinearLayout;
    @BindView(R.id.sfgkTextView)
    TextView sfgkTextView;
    @BindView(R.id.sfgkLinearLayout)
    LinearLayout sfgkLinearLayout;
    @BindView(R.id.submitBtn)
    LinearLayout submitBtn;

    /**
     * Stays empty for a new entry and is sent as-is in submitEvent, so an empty value and a loaded
     * number share the same save call.
     */
    public String xfjbh = "";//信访件编号
    public SimpleXfjDetailResutlBean.DataBean xfjBean;

    /**
     * Holds UploadFileResultBean.DataBean items: the detail load appends to it, the attachment
     * screen result replaces it, and submitEvent sends it as "fileList".
     */
    public List fujianList = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jian_yi);
        ButterKnife.bind(this);

        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("人民建议");
        // Left closes the screen and right speaks a greeting; the right-text action does nothing
        // here.
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("欢迎使用建议功能");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        // A missing extra or any exception while reading it leaves xfjbh as the empty string.
        try {
            String extraXfjbh = getIntent().getStringExtra("xfjbh");
            if (extraXfjbh != null) {
                xfjbh = extraXfjbh;
            }
        } catch (Exception e) {
        }

        // Only a non-empty number triggers the server fetch; otherwise the form starts blank.
        if (xfjbh.length() != 0) {
            getXfjDetailEvent();
        }


    }


    /**
     * GETs the record for xfjbh and, on code 0, copies the subject, body and the two flags into
     * the form, showing "是" for a flag value of 1 and "否" for any other value.
     */
    public void getXfjDetailEvent() {
        Map<String, String> params = new HashMap<>();
        params.put("xfjbh", xfjbh);

        NetWorkUtil.GET(mActivity, false, "获取详情", ApiMethodUtil.api_xfjDetail, params, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String returnStr) {
                QLog.i(returnStr);

                try {
                    SimpleXfjDetailResutlBean resultBean = new Gson().fromJson(returnStr, SimpleXfjDetailResutlBean.class);

                    // A non-zero code only shows a toast, and any exception from parsing or from a
                    // missing nested field is caught and shown as a toast.
                    if (resultBean.getCode() == 0) {
                        xfjBean = resultBean.getData();

                        tsztMaterialEditText.setText(xfjBean.getXfj().getTszt());
                        tsnrMaterialEditText.setText(xfjBean.getXfj().getZyss());
                        sfgkTextView.setText(xfjBean.getXfj().getGkbz() == 1 ? "是" : "否");
                        jyblTextView.setText(xfjBean.getXfj().getWszjhf() == 1 ? "是" : "否");

                        // Serialising the attachment list and parsing it again converts it to the
                        // UploadFileResultBean.DataBean type used by the attachment screen; addAll
                        // appends, so loading twice would list each file twice.
                        String strFujianList = new Gson().toJson(xfjBean.getXfrFjList());
                        List fujianListTmp = new Gson().fromJson(strFujianList, new TypeToken<List<UploadFileResultBean.DataBean>>() {
                        }.getType());

                        fujianList.addAll(fujianListTmp);

                        fjNumTextView.setText(fujianList.size() + "件");

                    } else {
                        ToastUtil.show("信访件详情获取失败");
                    }

                } catch (Exception e) {
                    ToastUtil.show("数据解析异常:" + e.getLocalizedMessage());
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.show("信访件详情获取失败");
            }
        });


    }


    /**
     * Checks run in order and stop at the first failure, all on trimmed text: a 101-character
     * subject is rejected, while a 1500-character body passes.
     */
    public void submitEvent() {
        if (tsztMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("建议主题不能为空");
            return;
        }

        if (tsztMaterialEditText.getText().toString().trim().length() > 100) {
            ToastUtil.show("建议主题不能为超过100字");
            return;
        }

        if (tsnrMaterialEditText.getText().toString().trim().length() == 0) {
            ToastUtil.show("建议内容不能为空");
            return;
        }

        if (tsnrMaterialEditText.getText().toString().trim().length() > 1500) {
            ToastUtil.show("建议内容不能为超过1500字");
            return;
        }


        Map<String, Object> params = new HashMap<>();
        params.put("xfjbh", xfjbh);
        params.put("tszt", tsztMaterialEditText.getText().toString().trim());
        params.put("zyss", tsnrMaterialEditText.getText().toString().trim());
        // The flag is "1" only when the label reads exactly "是", so any other label, including one
        // never set, is sent as "0".
        params.put("gkbz", sfgkTextView.getText().toString().trim().equals("是") ? "1" : "0");
        params.put("wszjhf", jyblTextView.getText().toString().trim().equals("是") ? "1" : "0");
        params.put("fileList", fujianList);

        params.put("pt", StaticData.pt);
        params.put("xfxs", StaticData.xfxs_jianyi);
        params.put("xfxsmc", StaticData.xfxsmc_jianyi);

        // The whole map, nested attachment list included, is sent as a single UTF-8 JSON body.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));


        // The reply is read with UserInfBean just for its code and message; code 0 shows a toast
        // and finishes the screen after 1000 ms, and any other code shows the server's message.
        NetWorkUtil.POST_body(mActivity, true, "提交人民建议", ApiMethodUtil.api_xfjSave, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String returnStr) {
                Log.e("提交人民建议", returnStr);

                UserInfBean bean = new Gson().fromJson(returnStr, UserInfBean.class);

                if (bean.getCode() == 0) {
                    ToastUtil.show("提交成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                } else {
                    ToastUtil.show(bean.getMsg());
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.show("提交失败");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned list replaces fujianList entirely rather than being merged with it, and the
        // count label is refreshed to match.
        if (Activity.RESULT_OK == resultCode && requestCode == CommonEnum.requestCode_fujian_daihui) {
            String fujianListResult = data.getStringExtra("fujianList");
            fujianList = new Gson().fromJson(fujianListResult, new TypeToken<List<UploadFileResultBean.DataBean>>() {
            }.getType());

            fjNumTextView.setText(fujianList.size() + "件");
        }
    }


    @OnClick({R.id.jyblLinearLayout, R.id.sfgkLinearLayout, R.id.submitBtn, R.id.addFjLinearLayout,
            R.id.mkf_jyztImageView, R.id.mkf_jynrImageView, R.id.tupian_jynrImageView})
    public void onViewClicked(View view) {
        // A second click on the same view within 3 ms of the last accepted one is dropped.
        if (XClickUtil.isFastDoubleClick(view, 3)) {
            // 防止快速重复点击
            return;
        }


        switch (view.getId()) {
            case R.id.addFjLinearLayout:
                // The current list goes out as JSON together with a "class" tag, and the edited
                // list comes back under the same request code to onActivityResult.
                intent = new Intent(mActivity, FuJianListActivity.class);
                intent.putExtra("fujianList", new Gson().toJson(fujianList));
                intent.putExtra("class", "JianYiActivity");
                startActivityForResult(intent, CommonEnum.requestCode_fujian_daihui);
                break;

            case R.id.jyblLinearLayout:

                // The picked text is written straight into the label, which submitEvent later maps
                // back to "1" or "0".
                new XPopup.Builder(mActivity)
                        .asCenterList("是否网上直接回复", StaticData.yesOrNoData,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        jyblTextView.setText(text);

                                        // Only choosing "是" opens a further notice dialog with a
                                        // StaticData message; choosing anything else just updates
                                        // the label.
                                        if (text.equals("是")) {
                                            new XPopup.Builder(mActivity).asConfirm("信息", StaticData.tipTouSu_jybl, "是", "确定", null, null, true)
                                                    .show();

                                        }
                                    }
                                })
                        .show();

                break;

            case R.id.sfgkLinearLayout:

                new XPopup.Builder(mActivity)
                        .asCenterList("是否允许公开", StaticData.yesOrNoData,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        sfgkTextView.setText(text);

                                        // As with the reply choice, only "是" brings up the extra
                                        // notice, this time with the text for public disclosure.
                                        if (text.equals("是")) {
                                            new XPopup.Builder(mActivity).asConfirm("信息", StaticData.tipJianYi_gk, "是", "确定", null, null, true)
                                                    .show();

                                        }
                                    }
                                })
                        .show();

                break;

            case R.id.submitBtn:
                // Validation and the upload both happen in submitEvent; the click only starts it.
                submitEvent();
                break;
        }
    }
}
