/*
 * Has no layout of its own. onCreate opens the chooser at once and onActivityResult always
 * finishes, so the caller sees only the result.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫描二维码: the picture of the code comes from the camera or the picker (Android's chooser), the
 * text is read with ZXing and handed back as result_type 1 (result_string) or 2 on failure.
 */
public class QcodeActivity extends BaseActivity {

    /**
     * onActivityResult does not check it, as this is the only request started.
     */
    private static final int REQUEST_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(pick, "扫描二维码");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent("android.media.action.IMAGE_CAPTURE")});
        startActivityForResult(chooser, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // setResult is not called on this path, so the caller gets the default cancelled result
        // with no bundle.
        if (data == null) { // cancelled
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        // Set first so that any exception below leaves the failure code.
        bundle.putInt("result_type", 2);
        try {
            // A picked image comes back as a content Uri. A camera capture with no output file
            // comes back as a thumbnail Bitmap under the "data" extra.
            Bitmap bitmap = data.getData() != null
                    ? BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()))
                    : (Bitmap) data.getExtras().get("data");
            // One packed ARGB int per pixel, row by row. For example, a 100 x 80 bitmap gives 8000
            // entries read with stride 100.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", text);
        } catch (Exception e) {
            // no picture, or no code in it: result_type stays 2
        }
        // RESULT_OK is sent on failure too, so callers must check result_type and not the result
        // code.
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
