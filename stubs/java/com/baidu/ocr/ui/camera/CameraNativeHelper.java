// Stand-in for the Baidu OCR camera module's CameraNativeHelper (not served here). The stand-in
// camera has no native quality control, so there is nothing to load: init succeeds and never
// calls onError, and release has nothing to free.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }
}
