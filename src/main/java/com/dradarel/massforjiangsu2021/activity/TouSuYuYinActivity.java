/*
 * Runs a guided, chat-style voice complaint: spoken prompts and the user's replies are appended to
 * `msgList` and shown in a `ListView`. A prompt whose text matches a case in `leftEvent` attaches
 * a footer view, such as a location picker, yes/no choices or a submit button. Its callback stores
 * the answer and sends the next prompt, so the exact prompt strings drive the flow. Free-text
 * stages, the main claim and then the facts and reasons, are told apart in `sendBtnEvent` by the
 * last message in the list. The answers are kept in fields until `submitEvent` posts them as JSON,
 * and speech dictation fills the input box after the recording permission is granted.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.MsgAdapter;
import com.dradarel.massforjiangsu2021.bean.AddressResultBean;
import com.dradarel.massforjiangsu2021.bean.Msg;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.FlyUtil;
import com.dradarel.massforjiangsu2021.util.MyRecognizerDialog;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.StaticData;
import com.dradarel.massforjiangsu2021.view.FjView;
import com.dradarel.massforjiangsu2021.view.GkView;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.dradarel.massforjiangsu2021.view.SfdView;
import com.dradarel.massforjiangsu2021.view.SubmitView;
import com.dradarel.massforjiangsu2021.view.WszjhfView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tech.gujin.toast.ToastUtil;

/**
 * 语音投诉界面
 */
public class TouSuYuYinActivity extends BaseActivity {

    @BindView(R.id.LinearLayout_yyts_bottom)
    LinearLayout LinearLayoutYytsBottom;
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.send_bqc)
    Button sendBqc;
    @BindView(R.id.yuyin_speak)
    Button yuyinSpeak;
    @BindView(R.id.msg_list_view)
    ListView msgListView;
    @BindView(R.id.input_text)
    EditText inputText;

    /**
     * Conversation history shown by `MsgAdapter`; its last entry also tells `sendBtnEvent` which
     * question the typed text answers.
     */
    private List<Msg> msgList = new ArrayList<>();
    private MsgAdapter adapter;

    public SfdView sfdView;//事发地列表view
    public WszjhfView wszjhfView;//网上直接回复view
    public GkView gkView;//是否公开列表view
    public FjView fjView;//反映联名人列表view
    public SubmitView submitView;//提交view

    /**
     * 全局变量
     */
    public static int msg_left = Msg.TYPE_LEFT;
    public static int msg_right = Msg.TYPE_RIGHT;

    public String tszt = "";//投诉主题
    public String zyss = "";//主要诉说
    /**
     * Holds "1" or "0", set from the yes/no answer to whether the complaint may be made public.
     */
    public String gkbz = "";//公开标志
    /**
     * Holds "1" or "0", set from the yes/no answer to the online-reply question.
     */
    public String wszjhf = "";//网上直接回复
    /**
     * Location chosen in the picker; `submitEvent` reads its code and full name, and it is set
     * before the submit prompt can be reached.
     */
    AddressResultBean.DataBean sfdAddressBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su_yu_yin);
        ButterKnife.bind(this);
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("语音投诉");
        navView.navTitle.setVisibility(View.VISIBLE);
        navView.navRightText.setText("重置");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("语音投诉适用于反映比较简单的诉求");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        adapter = new MsgAdapter(mActivity, R.layout.msg_item, msgList);
        msgListView.setAdapter(adapter);
        speakChina("欢迎使用语音投诉,请选择您反映情况的事发地");
        msg_send("欢迎使用语音投诉", msg_left);
        msg_send("请选择您反映情况的事发地", msg_left);
        // The text input bar stays hidden until a location is chosen, so the first answer can only
        // come from the location picker footer.
        LinearLayoutYytsBottom.setVisibility(View.GONE);
    }


    /**
     * 发送消息
     *
     * @param msg_content
     * @param msg_type
     */
    public void msg_send(String msg_content, int msg_type) {
        Msg msg = new Msg(msg_content, msg_type);
        msgList.add(msg);
        adapter.notifyDataSetChanged();
        // Only prompts go through `leftEvent`; the user's own replies are appended and scrolled to
        // without attaching any view.
        if (msg_type == msg_left) {
            leftEvent(msg_content);
        }
        moveEvent();
    }

    /**
     * 根据左侧布局产生不同的view
     *
     * @param msg_content
     */
    public void leftEvent(String msg_content) {
        // Matching is by exact text, so a prompt passed to `msg_send` must equal one of these
        // literals character for character or no choice view appears.
        switch (msg_content) {
            case "请选择您反映情况的事发地":
                sfdView = new SfdView(mActivity);
                sfdView.setShowSureBack(new SfdView.SureBack() {
                    @Override
                    public void sureStrEvent(AddressResultBean.DataBean bean) {
                        sfdAddressBean = bean;
                        msg_send(bean.getWtsdqc(), msg_right);
                        speakChina("请说出您的主要诉求");
                        msg_send("请说出您的主要诉求", msg_left);
                        // The picker is removed and the input bar shown, so the next step is typed
                        // or dictated text handled by `sendBtnEvent`.
                        msgListView.removeFooterView(sfdView);
                        LinearLayoutYytsBottom.setVisibility(View.VISIBLE);
                    }
                });
                msgListView.addFooterView(sfdView);
                break;
            case "是否选择网上直接回复":
                wszjhfView = new WszjhfView(mActivity);
                wszjhfView.setShowSureBack(new WszjhfView.SureBack() {
                    @Override
                    public void sureStrEvent(String sureStr) {
                        // Only the exact answer "是" maps to "1"; any other answer maps to "0".
                        wszjhf=sureStr.equals("是")?"1":"0";
                        msg_send(sureStr, msg_right);
                        msgListView.removeFooterView(wszjhfView);
                        speakChina("是否允许公开");
                        msg_send("是否允许公开", msg_left);
                    }
                });
                msgListView.addFooterView(wszjhfView);
                break;
            case "是否允许公开":
                gkView = new GkView(mActivity);
                gkView.setShowSureBack(new GkView.SureBack() {
                    @Override
                    public void sureStrEvent(String sureStr) {
                        gkbz = (sureStr.equals("是")?"1":"0");
                        msgListView.removeFooterView(gkView);
                        msg_send(sureStr, msg_right);
                        speakChina("我们已了解您的投诉情况，请问是否提交？提交后我们会受理您的投诉请求。");
                        msg_send("我们已了解您的投诉情况，请问是否提交？提交后我们会受理您的投诉请求。", msg_left);
                    }
                });
                msgListView.addFooterView(gkView);
                break;
            case "请添加联名人":
                break;
            // The submit footer is the only way `submitEvent` is called.
            case "我们已了解您的投诉情况，请问是否提交？提交后我们会受理您的投诉请求。":
                submitView = new SubmitView(mActivity);
                submitView.setShowSureBack(new SubmitView.SureBack() {
                    @Override
                    public void sureStrEvent() {
                        submitEvent();
                    }
                });
                msgListView.addFooterView(submitView);
                break;
        }
    }

    /**
     * 提交最后的所有信息
     */
    public void submitEvent() {
        Map<String, String> map = new HashMap<>();
        map.put("xfjbh", "");
        map.put("btWtsddm", sfdAddressBean.getBtWtsddm());//事发地代码
        map.put("wtsdmc", sfdAddressBean.getWtsdqc());//事发地名称
        map.put("tszt", tszt);//投诉主题
        map.put("zyss", zyss);//主要诉说
        map.put("gkbz", gkbz);//投诉是否公开
        map.put("wszjhf", wszjhf);//是否网上直接回复
        map.put("pt", StaticData.pt);
        map.put("xfxs", StaticData.xfxs_tousu);
        map.put("xfxsmc", StaticData.xfxsmc_tousu);
        // The flat string map is serialized as one JSON object, for example
        // {"tszt":"…","gkbz":"1",…}, and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        NetWorkUtil.POST_body(mActivity, true, "正在提交", ApiMethodUtil.api_xfjSave, body, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("提交人网上投诉", response);
                UserInfBean userInfBean = new Gson().fromJson(response, UserInfBean.class);
                // On `code` 0 the screen closes one second later; any other code shows the
                // server's `msg` and leaves the submit view in place, so the user can try again.
                if (userInfBean.getCode() == 0) {
                    ToastUtil.show("提交成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                } else {
                    ToastUtil.show(userInfBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show("提交失败");
            }
        });
    }


    /**
     * 多次列表view情况下，定位元素到底部
     */
    public void moveEvent() {
        adapter.notifyDataSetChanged();
        // The position equals the message count, which is one past the last message, so when a
        // footer view is attached this selects the footer and brings the new choices into view.
        msgListView.setSelection(msgList.size());
    }


    @OnClick({R.id.send, R.id.send_bqc, R.id.yuyin_speak})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send:
                sendBtnEvent();
                break;
            case R.id.send_bqc:
                // This only fills the input box; the user still has to press send for the text to
                // be taken as an answer.
                inputText.setText("不清楚");
                break;
            case R.id.yuyin_speak:
                // `RECORD_AUDIO` is requested on each tap; the dictation dialog opens only when
                // every requested permission was granted.
                XXPermissions.with(this)
                        // 申请单个权限
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    ToastUtil.show("获取部分权限成功，但部分权限未正常授予");
                                    return;
                                }
                                initSpeech(mActivity);
                            }
                        });
                break;
        }
    }

    /**
     * 发送按钮事件
     */
    public void sendBtnEvent() {
        // `textToSpeech` comes from the base activity; sending is blocked while a prompt is still
        // being read aloud.
        if (textToSpeech.isSpeaking()) {
            ToastUtil.show("请先听完语音，再进行相关操作");
            return;
        }
        // The stage is taken from the last message. After each answer, `msg_send` appends the next
        // prompt, so the last entry is always that prompt while input is expected.
        Msg msg = msgList.get(msgList.size() - 1);
        if (inputText.getText().toString().trim().length() == 0) {
            ToastUtil.show("输入您想说的话");
            return;
        }
        // Any other last message leaves `action` at -1, so nothing is sent and the typed text
        // stays in the box.
        int action = -1;
        switch (msg.getContent()) {
            case "请说出您的主要诉求":
                action = 0;
                break;
            case "请说出事实和理由":
                action = 1;
                break;
        }
        switch (action) {
            case 0:
                // Length is counted in characters after trimming; for example, a 101-character
                // claim is rejected and the input is kept for editing.
                if (inputText.getText().toString().trim().length() > 100) {
                    ToastUtil.show("主要诉求不能为超过100字");
                    return;
                }
                // Stored before the reply is echoed, so `tszt` holds exactly the trimmed text
                // shown in the chat.
                tszt = inputText.getText().toString().trim();//投诉主题
                msg_send(inputText.getText().toString().trim(), msg_right);
                msg_send("请说出事实和理由", msg_left);
                speakChina("请说出事实和理由");
                inputText.setText("");
                break;
            case 1:
                if (inputText.getText().toString().trim().length() > 1500) {
                    ToastUtil.show("事实和理由不能为超过1500字");
                    return;
                }
                zyss = inputText.getText().toString().trim();//主要诉说
                msg_send(inputText.getText().toString().trim(), msg_right);
                msg_send("是否选择网上直接回复", msg_left);
                speakChina("是否选择网上直接回复");
                inputText.setText("");
                // Hiding the input bar means the remaining questions can only be answered through
                // the footer choice views.
                LinearLayoutYytsBottom.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 语音识别初始化
     *
     * @param context
     */
    public void initSpeech(Context context) {
        MyRecognizerDialog iatDialog = new MyRecognizerDialog(context, null);
        //设置accent、language等参数
        iatDialog.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        iatDialog.setParameter(SpeechConstant.ACCENT, "mandarin");
        // `VAD_BOS` is the silence allowed before speech starts (5000 ms), and `VAD_EOS` is the
        // silence after speech that ends recording (10000 ms).
        iatDialog.setParameter(SpeechConstant.VAD_BOS, "5000");//前端点超时时间
        iatDialog.setParameter(SpeechConstant.VAD_EOS, "10000");//尾端点超时时间

        // Relabels the dialog's link text and disables it; `setFlags` replaces all paint flags, so
        // only subpixel rendering remains set on that label.
        TextView textlink = iatDialog.getDecorView().findViewWithTag("textlink");
        textlink.setText("示例公司");
        textlink.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);
        textlink.setEnabled(false);
        //设置回调接口
        iatDialog.setListener(new RecognizerDialogListener() {
            public void onResult(RecognizerResult recognizerResult, boolean islast) {
                // Each result segment not flagged as last is parsed and inserted at the cursor, so
                // dictation can be added in the middle of typed text; a segment flagged as last is
                // not inserted.
                if (!islast) {//是否不是最后一句话
                    String text = FlyUtil.parseVoice(recognizerResult.getResultString());
                    int curPos = inputText.getSelectionStart();
                    inputText.getText().insert(curPos, text);
                }

            }

            public void onError(SpeechError speechError) {

            }

        });
        //显示dialog，接收语音输入
        iatDialog.show();
    }
}
