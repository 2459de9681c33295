/*
 * Inflates a layout holding a yes/no choice text and a next button. Tapping the text opens a
 * centered list built from StaticData.yesOrNoData and writes the picked entry back into the text.
 * Picking "是" also shows a tip dialog. The next button rejects an empty choice with a toast.
 * Otherwise it passes the trimmed choice to the SureBack set through setShowSureBack. The click
 * handler casts the constructor's context to Activity, so this view needs an Activity context.
 */
package com.dradarel.massforjiangsu2021.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.util.StaticData;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import tech.gujin.toast.ToastUtil;

public class WszjhfView extends LinearLayout {

    TextView jyblTextView;
    Button nextBtn;

    public WszjhfView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.zjhf_view, this);
        jyblTextView = this.findViewById(R.id.jyblTextView);
        jyblTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder((Activity) context)
                        .asCenterList("是否选择网上直接回复", StaticData.yesOrNoData, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (text.equals("是")) {
                                    // Both dialog listeners are null, so either button only
                                    // dismisses the tip; the choice is still written below for
                                    // every selection.
                                    new XPopup.Builder(context).asConfirm("信息", StaticData.tipTouSu_jybl, "是", "确定", null, null, true).show();
                                }
                                jyblTextView.setText(text);
                            }
                        })
                        .show();
            }
        });

        nextBtn = this.findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means text made only of spaces counts as no choice, so the toast is
                // shown and the callback is skipped.
                if (jyblTextView.getText().toString().trim().length() == 0) {
                    ToastUtil.show("请选择是否网上直接回复");
                    return;
                }
                // With no callback registered, a valid choice is accepted with no further effect.
                if (sureBack != null) {
                    sureBack.sureStrEvent(jyblTextView.getText().toString().trim());
                }
            }
        });
    }

    public SureBack sureBack;
    public void setShowSureBack(SureBack sureBack) {
        this.sureBack = sureBack;
    }

    /**
     * Receives the trimmed selected text, for example "是".
     */
    public interface SureBack{
        public void sureStrEvent(String eventStr);
    }
}
