// Stand-in for EasyPhotos' AlbumBuilder (library not served here): start() opens Android's picker
// (ACTION_GET_CONTENT, image/*) from a headless fragment, copies the picked image into the app's
// cache folder and reports that file's path.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder {

    private final Activity activity;
    private String fileProviderAuthority;

    AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Kept only: Android's picker takes any camera photo itself.
     */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    public void start(SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "EasyPhotos")
                .commitAllowingStateLoss();
    }

    /**
     * Opens the picker once when added and removes itself when the answer comes.
     */
    public static class PickFragment extends Fragment {
        private static final int REQUEST_CODE = 1026;
        SelectCallback callback;

        @SuppressWarnings("deprecation")
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system without its caller: nobody is waiting for the answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_CODE);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            SelectCallback answer = callback;
            callback = null;
            String path = null;
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                path = copyToCache(data.getData());
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (path == null) {
                answer.onCancel();
            } else {
                ArrayList<Photo> photos = new ArrayList<>();
                photos.add(new Photo(path));
                // isOriginal is always false in this stub, while in EasyPhotos it tells whether
                // the user ticked the original-image option.
                answer.onResult(photos, false);
            }
        }

        private String copyToCache(Uri uri) {
            // The picked content is copied to a new cache file named .jpg whatever its type, so
            // the reported path is that copy, while EasyPhotos reports the picked image's own
            // path.
            File file = new File(requireContext().getCacheDir(), "easyphotos_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                return null;
            }
        }
    }
}
