// Stand-in for QLog (library not served here): writes to android.util.Log.
package com.qsinong.qlog;

import android.util.Log;

public class QLog {

    private static final String TAG = "QLog";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
