/*
 * Lists the handling steps of a case, one row per BlfsBean, and gives each row its own nested list
 * of attachments. For every bound row, convert turns the step's attachment list into typed file
 * beans and builds a fresh UploadFileAdapter over them. It also wires that adapter's delete child
 * click to download. download asks the user to confirm, then builds a download URL from the stored
 * token, the file's fields and the optional code, and hands it to another app with an ACTION_VIEW
 * intent. Only the four-argument constructor sets the activity that the divider, the dialog and
 * the intent use.
 */
package com.dradarel.massforjiangsu2021.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.BlfsBean;
import com.dradarel.massforjiangsu2021.bean.UploadFileResultBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qsinong.qlog.QLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tech.gujin.toast.ToastUtil;

public class LiuChengAdapter extends BaseQuickAdapter<com.dradarel.massforjiangsu2021.bean.BlfsBean, BaseViewHolder> {

    Activity activity;
    /**
     * These refer to the nested list and adapter of the row bound most recently, because each
     * convert call overwrites them.
     */
    public RecyclerView fujianRecyclerView;
    public UploadFileAdapter fjAdapter;
    /**
     * When empty, download uses api_download. Otherwise it uses api_downloadWithCode and appends a
     * code parameter.
     */
    public String code = "";

    /**
     * Cleared and refilled on every convert, so it holds only the attachments of the row bound
     * last.
     */
    public List<UploadFileResultBean.DataBean> fjlist = new ArrayList<>();

    public LiuChengAdapter(@LayoutRes int layoutResId, @Nullable List<BlfsBean> data) {
        super(layoutResId, data);
    }

    public LiuChengAdapter(@LayoutRes int layoutResId, @Nullable List<BlfsBean> data, Activity activity, String code) {
        super(layoutResId, data);
        this.activity = activity;
        this.code = code;
    }


    @Override
    protected void convert(BaseViewHolder helper, BlfsBean item) {

        fujianRecyclerView = helper.getView(R.id.fujianRecyclerView);
        // The nested list shows the file rows in a single vertical column.
        fujianRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Serialising getFjList with Gson and reading it back as
        // List<UploadFileResultBean.DataBean> turns whatever element type that list holds into
        // typed file beans, matched by JSON field names.
        String beanStr = new Gson().toJson(item.getFjList());
        QLog.i("附件数量beanStr", beanStr);
        List<UploadFileResultBean.DataBean> fjBeans = new Gson().fromJson(beanStr, new TypeToken<List<UploadFileResultBean.DataBean>>() {
        }.getType());


        fjlist.clear();
        fjlist.addAll(fjBeans);
        // each item keeps its own copy, so later bindings don't change this item's attachments
        List<UploadFileResultBean.DataBean> itemFjlist = new ArrayList<>(fjlist);
        // When the step has no files, the nested list is hidden so the row shows no empty area.
        if (fjlist.size() == 0) {
            fujianRecyclerView.setVisibility(View.GONE);
        } else {
            fujianRecyclerView.setVisibility(View.VISIBLE);
        }
        fjAdapter = new UploadFileAdapter(R.layout.item_upload_file_download, itemFjlist);
        fjAdapter.enableSwipeItem();
        // In this layout, the delete view of a file row starts the download of that file. The
        // position indexes itemFjlist, which is the same list the nested adapter displays.
        fjAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.delete:
                        download(itemFjlist.get(position));
                        break;
                }

            }
        });

        // A rebind reuses the same RecyclerView, so the divider is added only when none exists.
        // Without this check, dividers would pile up on each bind.
        if (fujianRecyclerView.getItemDecorationCount() == 0) {
            fujianRecyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        }
        fujianRecyclerView.setAdapter(fjAdapter);
        fjAdapter.setNewData(itemFjlist);

        // The second setText on liucheng_hfgznr replaces the plain text with the HTML-rendered
        // version. That view is hidden when getHfgznr is empty, and liucheng_jiantou is hidden
        // when getQxjg is empty.
        helper.setText(R.id.liucheng_name, item.getBlfsmc())
                .setText(R.id.liucheng_blsj, item.getBlsj())
                .setText(R.id.liucheng_hfgznr, item.getHfgznr())
                .setText(R.id.liucheng_hfgznr, Html.fromHtml(item.getHfgznr()))
                .setVisible(R.id.liucheng_hfgznr, item.getHfgznr().length() == 0 ? false : true)
                .setText(R.id.liucheng_jg_from, item.getBljg())
                .setVisible(R.id.liucheng_jiantou, item.getQxjg().length() == 0 ? false : true)
                .setText(R.id.liucheng_jg_to, item.getQxjg())

        ;
    }

    /**
     * Nothing is fetched until the user confirms in the XPopup dialog, and choosing cancel does
     * nothing.
     */
    public void download(UploadFileResultBean.DataBean fjBean) {
        new XPopup.Builder(activity).asConfirm("下载", "是否跳转到浏览器去下载文件，您可自定义下载路径，并选择查看软件去打开不同类型的文件", "放弃",
                "继续下载", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        String url = "";
                        // The token is read from SharedPreferences at the moment of confirming,
                        // not when the row was bound.
                        String token = SharedPreferencesUtil.getString(activity, "token", "");

                        try {
                            // Each field is URL-encoded as UTF-8, so a file name such as "a b.pdf"
                            // becomes "a+b.pdf". If any exception is thrown while building the
                            // URL, a toast is shown and no intent is started.
                            url = (code.length() == 0 ? ApiMethodUtil.api_download : ApiMethodUtil.api_downloadWithCode) + "?token=" + URLEncoder.encode(token, "utf-8") +
                                    "&fjid=" + URLEncoder.encode(fjBean.getFjid(), "utf-8") +
                                    "&wjm=" + URLEncoder.encode(fjBean.getWjm(), "utf-8") +
                                    "&xfjbh=" + URLEncoder.encode(fjBean.getXfjbh(), "utf-8") +
                                    (code.length() == 0 ? "" : ("&code=" + code));
                        } catch (Exception e) {
                            ToastUtil.show("下载失败");
                            return;
                        }

                        // the token is masked in the log
                        Log.e("url", url.replaceAll("token=[^&]*", "token=***"));
                        // The download itself is done by whichever app handles the URL, usually a
                        // browser. Nothing is written to storage by this adapter.
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);


                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }, false).show();
    }

    /**
     * Returning the position gives every row its own view type. A holder is therefore only reused
     * for the same position, and its nested list stays with that step.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
