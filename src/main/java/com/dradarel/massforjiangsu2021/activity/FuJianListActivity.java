/*
 * Manages a list of attachments that a calling form screen passes in and gets back. The list
 * arrives as JSON under "fujianList" and is shown in a swipeable RecyclerView, where each row's
 * delete child removes its entry. The list grows when a picked file passes the size check and the
 * upload server answers with code 0. Files are chosen with the system document picker; on Android
 * 11 and later the app first needs all-files access, which it requests through the settings screen
 * and then retries. Leaving through the nav back button or the hardware back key serialises the
 * list back under "fujianList" and returns it with RESULT_OK.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.UploadFileAdapter;
import com.dradarel.massforjiangsu2021.bean.FilePathBean;
import com.dradarel.massforjiangsu2021.bean.UploadFileResultBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.FilePathUtil;
import com.dradarel.massforjiangsu2021.util.FileSizeUtil;
import com.dradarel.massforjiangsu2021.util.HYFileUtils;
import com.dradarel.massforjiangsu2021.util.MimeType;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.UriUtil;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.qsinong.qlog.QLog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import tech.gujin.toast.ToastUtil;

public class FuJianListActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.toAddFuJianTextView)
    LinearLayout toAddFuJianTextView;
    /**
     * Every change to list is followed by notifyDataSetChanged on this adapter so the rows stay in
     * step with list.
     */
    private UploadFileAdapter adapter;
    private List<UploadFileResultBean.DataBean> list = new ArrayList<>();
    /**
     * Request code for the document picker. onActivityResult compares against the literal 100, so
     * the two values must stay equal.
     */
    public int requestCode = 100;
    /**
     * Request code for the all-files access settings screen, which is opened only on Android 11
     * and later.
     */
    public int IMPORT_FILE_CODE = 222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fujian_list);
        ButterKnife.bind(this);

        navView.navTitle.setText("查看附件");
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                // The "class" extra names the caller, and the result intent is built for
                // JianYiActivity or TouSuFormActivity to match it.
                if (getIntent().getStringExtra("class").equals("JianYiActivity")) {
                    intent = new Intent(mActivity, JianYiActivity.class);
                }
                if (getIntent().getStringExtra("class").equals("TouSuFormActivity")) {
                    intent = new Intent(mActivity, TouSuFormActivity.class);
                }
                // Sends the current list back as JSON under the same key it arrived in, including
                // any uploads and deletions made on this screen.
                intent.putExtra("fujianList", new Gson().toJson(list));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("请添加您需要上传的附件，文件路径需可访问");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        // The caller passes the attachments it already holds as a JSON array of DataBean, so they
        // show again here and count toward the limit.
        String json = getIntent().getStringExtra("fujianList");
        Type type = new TypeToken<List<UploadFileResultBean.DataBean>>() {
        }.getType();
        list = new Gson().fromJson(json, type);

        // A single vertical column gives a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new UploadFileAdapter(R.layout.item_upload_file, list);
        adapter.enableSwipeItem();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the delete child acts. notifyDataSetChanged redraws every row, so the items
                // after the removed one, each moved up by one position, stay aligned with list.
                if (view.getId() == R.id.delete) {
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.toAddFuJianTextView)
    public void onViewClicked() {
        // Adding is allowed only while the list holds at most four entries. At five, the check 5 >
        // 4 blocks the picker, so at most five attachments can be added.
        if (list.size() > 4) {
            ToastUtil.show("最多传5个附件");
            return;
        }
        performFileSearch();
    }


    private void performFileSearch() {
        // From Android 11 (API 30), the picker opens only once isExternalStorageManager reports
        // all-files access, because the chosen file is later read through a filesystem path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Single selection only, since onActivityResult reads just data.getData().
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, MimeType.mimeTypes);
                startActivityForResult(intent, requestCode);
            } else {
                // Opens the system screen that grants this package all-files access; its result
                // comes back under IMPORT_FILE_CODE.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, IMPORT_FILE_CODE);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, MimeType.mimeTypes);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker result. A cancelled pick, or a result with no URI, does nothing.
        if (resultCode == Activity.RESULT_OK && (requestCode == 100)) {
            if (data.getData() != null) {
                Uri attachUri = data.getData();
                String path;
                // The URI is turned into a filesystem path, using a different helper depending on
                // the Android version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = UriUtil.getPath(FuJianListActivity.this, attachUri);
                } else {
                    path = HYFileUtils.getRealPath(FuJianListActivity.this, attachUri);
                }


                String fileNameWithSuffix = HYFileUtils.getFileNameWithSuffix(path);
                String compressedPath = path;
                // If compression throws, compressedPath keeps the original path.
                try {
                    compressedPath = HYFileUtils.yasuo(FuJianListActivity.this, path);
                } catch (Exception e) {
                    //异常返回源地址
                }
                // Keeps the display name, the original path and the path that will be uploaded.
                FilePathBean file = new FilePathBean(fileNameWithSuffix,path,compressedPath);
                uploadDataEvent(file);
            }
        }

        // On return from the settings screen, the permission is checked again. If it is now
        // granted the picker opens; otherwise a toast reports the failure.
        if (requestCode == IMPORT_FILE_CODE && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    performFileSearch();
                } else {
                    ToastUtil.show("存储权限获取失败");
                }
            }
        }
    }

    public void uploadDataEvent(FilePathBean file) {
        // Rejects a file whose compressed copy measures over 10 in SIZETYPE_MB units. For example,
        // 10.5 is refused, while exactly 10 passes.
        if (FileSizeUtil.getFileOrFilesSize(file.compressPath, FileSizeUtil.SIZETYPE_MB) > 10) {
            ToastUtil.show("每个附件不大于10M");
            return;
        }
        FilePathUtil.getFileBase64(file.getCompressPath());
        // Names over 25 chars keep their first 20 chars plus the extension. For example, a 30-char
        // "….pdf" name becomes 20 chars + ".pdf" = 24 chars. With no dot, only the first 20 chars
        // are kept.
        if (file.name.length() > 25) {
            String hou = file.name.lastIndexOf(".") < 0 ? "" : "." + file.name.substring(file.name.lastIndexOf(".") + 1);
            file.name = file.name.substring(0, 20) + hou;
        }

        // Logged after shortening, so the log shows the name that is actually sent.
        Log.e("附件名称", file.name);
        Log.e("附件路径", file.getCompressPath());
        // Uploads the compressed path, whose size was checked above.
        NetWorkUtil.POST_bodyFile(mActivity, true, "上传附件",
                ApiMethodUtil.api_UploadFile, file.name, file.getCompressPath(),
                new NetWorkUtil.ResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        QLog.e("上传附件", json);
                        UploadFileResultBean result = new Gson().fromJson(json, UploadFileResultBean.class);
                        // Code 0 means success: the returned DataBean is appended and the list is
                        // redrawn. Any other code shows the server's message and leaves list
                        // unchanged.
                        if (result.getCode() == 0) {
                            list.add(result.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(String info) {
                        // A failed request leaves list unchanged.
                        ToastUtil.show("上传失败");
                    }
                });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Follows the same return path as the nav back button. It acts only on key down, so the
        // matching key up does not repeat it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getIntent().getStringExtra("class").equals("JianYiActivity")) {
                intent = new Intent(mActivity, JianYiActivity.class);
            }
            if (getIntent().getStringExtra("class").equals("TouSuFormActivity")) {
                intent = new Intent(mActivity, TouSuFormActivity.class);
            }
            intent.putExtra("fujianList", new Gson().toJson(list));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
