// Stand-in for the Baidu OCR camera module's CameraView (not served here): only the error codes of
// the native quality-control set-up, which the app switches on.
package com.baidu.ocr.ui.camera;

public class CameraView {

    public static final int NATIVE_SOLOAD_FAIL = 10;
    public static final int NATIVE_AUTH_FAIL = 11;
    public static final int NATIVE_INIT_FAIL = 12;
}
