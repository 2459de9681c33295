package com.dradarel.massforjiangsu2021.activity;

import android.os.Bundle;

/**
 * 拍照投诉: the complaint form that opens with its photo step, whose text fills 事实和理由; the
 * rest of the form and its submit are the complaint form's own.
 */
public class TouSuPaiZhaoActivity extends TouSuFormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navView.navTitle.setText("拍照投诉");
        onViewClicked(tupianTsnrImageView);
    }
}
