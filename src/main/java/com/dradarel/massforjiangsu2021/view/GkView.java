/*
 * A form step for choosing whether content may be made public. Tapping the label opens a centered
 * yes/no list from StaticData; the chosen text replaces the label, and choosing 是 also shows a
 * notice. The next button hands the label's trimmed text, whatever it currently shows, to the
 * SureBack callback if one is set.
 */
package com.dradarel.massforjiangsu2021.view;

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

//公开
public class GkView extends LinearLayout {
    public SureBack sureBack;

    TextView jyblTextView;
    Button nextBtn;

    public GkView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gk_view,this);
        jyblTextView=findViewById(R.id.jyblTextView);

        //选择是否公开
        jyblTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(context).asCenterList("是否允许公开", StaticData.yesOrNoData,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The label itself holds the choice; the next button reads it back
                                // from here.
                                jyblTextView.setText(text);
                                // Choosing 是 also opens a notice; the trailing true hides its
                                // cancel button and both listeners are null, so it only informs
                                // and closes.
                                if (text.equals("是")){
                                    //是 弹窗提示
                                    new XPopup.Builder(context)
                                            .asConfirm("信息", StaticData.tipTouSu_gk, "是", "确定", null, null, true)
                                            .show();
                                }
                            }
                        }).show();
            }
        });

        nextBtn=findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the tap does nothing.
                if (sureBack!=null){
                    sureBack.sureStrEvent(jyblTextView.getText().toString().trim());
                }
            }
        });
    }

    public void setShowSureBack(SureBack sureBack){
        this.sureBack=sureBack;
    }
    public interface SureBack{
        void sureStrEvent(String str);

    }
}
