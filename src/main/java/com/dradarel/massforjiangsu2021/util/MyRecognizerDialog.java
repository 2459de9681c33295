package com.dradarel.massforjiangsu2021.util;

import android.content.Context;
import android.view.View;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.ui.RecognizerDialog;

/**
 * The dictation dialog, with access to its view tree so that callers can reach the TextView
 * tagged "textlink" and change it before showing.
 */
public class MyRecognizerDialog extends RecognizerDialog {

    public MyRecognizerDialog(Context context, InitListener initListener) {
        super(context, initListener);
    }

    /**
     * The dialog's whole view tree. It exists from construction on, before show().
     */
    public View getDecorView() {
        return getWindow().getDecorView();
    }
}
