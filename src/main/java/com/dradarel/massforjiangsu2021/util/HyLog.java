package com.dradarel.massforjiangsu2021.util;

import android.util.Log;

/**
 * Error log of the app, under one tag.
 */
public class HyLog {

    public static final String TAG = "massforjiangsu2021";

    public static void e(String msg) {
        // Log.e不接受null
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
