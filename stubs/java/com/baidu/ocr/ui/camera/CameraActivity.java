// Stand-in for the Baidu OCR camera screen (not served here). There is no camera to aim at a card:
// the tester supplies the photo through Android's picker (ACTION_GET_CONTENT, image/*). The picked
// image is copied to the outputFilePath extra, and its side-car text file (the picked uri + ".txt",
// the card's fields for the OCR stand-in) to outputFilePath + ".txt". The result is RESULT_OK with
// the contentType extra given, or RESULT_CANCELED. Needs an <activity> entry in the manifest.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    private static final int REQUEST_CODE_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_CODE_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK) {
            return;
        }
        String outputFilePath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (resultCode == RESULT_OK && data != null && data.getData() != null && outputFilePath != null
                && copy(data.getData(), outputFilePath)) {
            File textFile = new File(outputFilePath + ".txt");
            // A card read before must not be taken for this one.
            textFile.delete();
            copy(Uri.parse(data.getData() + ".txt"), textFile.getPath());
            Intent result = new Intent();
            result.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean copy(Uri from, String toPath) {
        try (InputStream in = getContentResolver().openInputStream(from)) {
            if (in == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(toPath)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
