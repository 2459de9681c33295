// Stand-in for the iFlytek speech SDK's RecognizerDialog (a speech recogniser, device and cloud
// service, not served here). No recogniser can be had: the dialog takes the words as typed text.
// OK answers as the recogniser does: one result with the words (isLast false), then an empty last
// one (isLast true), each in its JSON form {"sn":..,"ls":..,"ws":[{"cw":[{"w":".."}]}]}; no words
// answer onError. Its view has a TextView tagged "textlink". The parameters are only kept.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog extends Dialog {

    private final Map<String, String> parameters = new HashMap<>();
    private final EditText wordsEditText;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, final InitListener initListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView hint = new TextView(context);
        hint.setText("请输入要说的话");
        root.addView(hint);
        wordsEditText = new EditText(context);
        root.addView(wordsEditText);
        TextView textlink = new TextView(context);
        textlink.setTag("textlink");
        root.addView(textlink);
        Button okButton = new Button(context);
        okButton.setText("说完了");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                answer(wordsEditText.getText().toString());
            }
        });
        root.addView(okButton);
        setContentView(root);

        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        wordsEditText.setText("");
        super.show();
    }

    private void answer(String words) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(words.trim())) {
            listener.onError(new SpeechError("您好像没有说话哦"));
            return;
        }
        listener.onResult(new RecognizerResult(resultJson(1, false, words)), false);
        listener.onResult(new RecognizerResult(resultJson(2, true, "")), true);
    }

    private static String resultJson(int sn, boolean last, String words) {
        try {
            JSONArray ws = new JSONArray();
            if (!words.isEmpty()) {
                ws.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", words))));
            }
            return new JSONObject().put("sn", sn).put("ls", last).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
