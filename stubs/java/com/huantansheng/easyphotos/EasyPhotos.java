// Stand-in for EasyPhotos (library not served here): createAlbum gives an AlbumBuilder that picks
// one image with Android's own picker.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /**
     * The activity must be a FragmentActivity. The camera offer and width flags are left to
     * Android's picker.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
