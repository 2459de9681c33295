/*
 * Inflates a single-button bar whose next button calls sureBack once one has been set; taps before
 * that are ignored.
 */
package com.dradarel.massforjiangsu2021.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dradarel.massforjiangsu2021.R;

public class SubmitView extends LinearLayout {

    Button nextBtn;

    /**
     * Set directly or through setShowSureBack; both assign the same field.
     */
    public SureBack sureBack;

    public void setShowSureBack(SureBack sureBack) {
        this.sureBack = sureBack;
    }

    public interface SureBack {
        void sureStrEvent();
    }

    public SubmitView(final Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.submit_view,this);
        nextBtn = findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sureBack != null){
                    sureBack.sureStrEvent();
                }
            }
        });

    }
}
