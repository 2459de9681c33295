// Stand-in for Phoenix's result reader (library not served here): the files a picker result intent
// carries, as the string list extra EXTRA_PATHS. Nothing in the app starts such a picker.
package com.guoxiaoxing.phoenix.picker;

import android.content.Intent;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.ArrayList;
import java.util.List;

public class Phoenix {

    public static final String EXTRA_PATHS = "paths";

    public static List<MediaEntity> result(Intent data) {
        List<MediaEntity> result = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            for (String path : paths) {
                result.add(new MediaEntity(path));
            }
        }
        return result;
    }
}
