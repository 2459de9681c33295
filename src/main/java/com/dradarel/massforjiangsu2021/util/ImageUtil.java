package com.dradarel.massforjiangsu2021.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

/**
 * Turns the image captcha the server sends into something a button can show.
 */
public class ImageUtil {

    /**
     * @param base64 the PNG as base64, without the "data:image/png;base64," prefix
     * @return the image, or null when the text is not a readable image
     */
    public static Drawable base64ToDrawable(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return null;
            }
            return new BitmapDrawable(Resources.getSystem(), bitmap);
        } catch (IllegalArgumentException e) {
            // 非法的base64
            return null;
        }
    }
}
