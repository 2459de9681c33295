package com.dradarel.massforjiangsu2021.util;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * File helpers for the attachment screen: where a picked document lives, its name, and a smaller
 * copy of pictures.
 */
public class HYFileUtils {

    // 压缩后图片的最长边
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * File path of a picked document (used below Android 11). Documents of the external storage and
     * media providers are mapped to their files; everything else goes through UriUtil.getPath,
     * which copies the content into the cache dir when there is no readable file.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    // primary:Download/a.pdf
                    if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                        path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // image:123
                    Uri contentUri = null;
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (contentUri != null && split.length > 1) {
                        path = UriUtil.getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])), null, null);
                    }
                }
            }
        } catch (Exception e) {
            path = null;
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return UriUtil.getPath(context, uri);
    }

    /**
     * 获取带后缀的文件名，如 /sdcard/a/b.pdf → b.pdf
     */
    public static String getFileNameWithSuffix(String path) {
        if (path == null) {
            return "";
        }
        int index = path.lastIndexOf('/');
        return index == -1 ? path : path.substring(index + 1);
    }

    /**
     * Pictures that can be re-encoded as JPEG without losing anything the user meant to send (a
     * GIF may be animated, so it is left alone).
     */
    private static boolean isImage(String path) {
        if (path == null) {
            return false;
        }
        String name = path.toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".webp") || name.endsWith(".bmp");
    }

    /**
     * 压缩: a picture is scaled down to at most 1280 px on its longer side and saved as JPEG into
     * cacheDir/yasuo, and that path is returned. Any other file is returned as it is.
     *
     * @throws IOException when the picture cannot be written
     */
    public static String yasuo(Context context, String path) throws IOException {
        if (!isImage(path)) {
            // 不是图片，不压缩
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            // 读不出图片，原样返回
            return path;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        File dir = new File(context.getCacheDir(), "yasuo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = getFileNameWithSuffix(path);
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
