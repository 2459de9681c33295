package com.dradarel.massforjiangsu2021;

import android.app.Application;

import tech.gujin.toast.ToastUtil;

/**
 * Start-up work that the screens rely on: ToastUtil.show needs a context before the first toast.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.initialize(this);
    }
}
