package com.dradarel.massforjiangsu2021.activity;

import android.content.Context;

import java.io.File;

/**
 * The photo shared by the OCR camera and the screens that read it back.
 */
public class FileUtil {

    /**
     * The same file on every call, in the app's private files folder.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
