/*
 * Shows the details of one record, with a list of attachments that can each be downloaded through
 * the browser. onCreateView chooses one of two layouts from the saved "isOld" flag and binds the
 * views into the public fields. It then gives the attachment RecyclerView an adapter that wraps
 * fjlist itself, so the list the adapter shows is the same one download later reads by position.
 * Tapping an item's child view opens a confirm dialog. Confirming builds a download URL from the
 * saved token, the attachment's fields and code, then hands it to whatever app handles it.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.UploadFileAdapter;
import com.dradarel.massforjiangsu2021.bean.UploadFileResultBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tech.gujin.toast.ToastUtil;

public class XfjBaseFragment extends Fragment {
    @BindView(R.id.fujianRecyclerView)
    RecyclerView fujianRecyclerView;
    @BindView(R.id.xfjBase_zz)
    public TextView xfjBaseZz;
    @BindView(R.id.xfjBase_wtlb)
    public TextView xfjBaseWtlb;
    @BindView(R.id.xfjBase_xfrq)
    public TextView xfjBaseXfrq;
    @BindView(R.id.xfjBase_sfgk)
    public TextView xfjBaseSfgk;
    @BindView(R.id.xfjBase_lmrNum)
    public TextView xfjBaseLmrNum;
    @BindView(R.id.xfjBase_jybl)
    public TextView xfjBaseJybl;
    @BindView(R.id.tsztTextView)
    public TextView tsztTextView;
    @BindView(R.id.tsnrTextView)
    public TextView tsnrTextView;
    @BindView(R.id.bljgTextView)
    public TextView bljgTextView;
    @BindView(R.id.blqkTextView)
    public TextView blqkTextView;
    /**
     * Backing list for fjAdapter. The adapter holds this same instance, so anyone who changes it
     * must notify fjAdapter for the RecyclerView to show the change.
     */
    public List<UploadFileResultBean.DataBean> fjlist = new ArrayList<>();
    public UploadFileAdapter fjAdapter;
    @BindView(R.id.tsztNameTextView)
    public TextView tsztNameTextView;
    @BindView(R.id.tsnrNameTextView)
    public TextView tsnrNameTextView;
    @BindView(R.id.cailiaoNameTextView)
    public TextView cailiaoNameTextView;
    @BindView(R.id.sfdLinearLayout)
    public LinearLayout sfdLinearLayout;
    @BindView(R.id.tssjTextView)
    public TextView tssjTextView;
    @BindView(R.id.wszjhfLinearLayout)
    public LinearLayout wszjhfLinearLayout;
    @BindView(R.id.sfgkLineLinearLayout)
    public LinearLayout sfgkLineLinearLayout;
    @BindView(R.id.lmrLinearLayout)
    public LinearLayout lmrLinearLayout;
    @BindView(R.id.bljgLinearLayout)
    public LinearLayout bljgLinearLayout;
    @BindView(R.id.xjztlineLinearLayout)
    public LinearLayout xjztlineLinearLayout;
    /**
     * Chooses the download endpoint. If it is empty, api_download is used with no code parameter;
     * otherwise api_downloadWithCode is used and "&code=" plus this value is appended.
     */
    public String code="";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // Both layouts must contain every id that XfjBaseFragment_ViewBinding requires, because
        // the same binding is applied to whichever one is inflated.
        if (SharedPreferencesUtil.getBoolean(getActivity(), "isOld")) {
            view = inflater.inflate(R.layout.fragment_xfj_base_old, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_xfj_base, container, false);
        }
        // Binding must happen before the next lines, since fujianRecyclerView stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        // A staggered grid with a single vertical span lays the attachments out as a plain
        // one-column list.
        fujianRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        fjAdapter = new UploadFileAdapter(R.layout.item_upload_file_download, fjlist);
        fjAdapter.enableSwipeItem();
        fjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // the item's "delete" view starts the download in this list
                    case R.id.delete:
                        // The position comes from the adapter, so it indexes fjlist only while
                        // that list and the adapter's data stay in step.
                        download(fjlist.get(position));
                        break;
                }
            }
        });
        fujianRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        fujianRecyclerView.setAdapter(fjAdapter);
        return view;
    }
    /**
     * Nothing is downloaded unless the user confirms. Cancelling does nothing.
     */
    public void download(UploadFileResultBean.DataBean fjBean){
        new XPopup.Builder(getActivity())
                .asConfirm("下载", "是否跳转到浏览器去下载文件，您可自定义下载路径，并选择查看软件去打开不同类型的文件", "放弃", "继续下载",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The token falls back to an empty string when none is saved, so
                                // the token parameter is still sent.
                                String token =  SharedPreferencesUtil.getString(getActivity(), "token", "");
                                String urlString = "";
                                try {
                                    // Example: with code "" the result is api_download +
                                    // "?token=T&fjid=F&wjm=W&xfjbh=X", each value URL-encoded.
                                    // With code "7" it is api_downloadWithCode + the same query +
                                    // "&code=7".
                                    urlString = (code.length()==0?ApiMethodUtil.api_download:ApiMethodUtil.api_downloadWithCode) + "?token=" + URLEncoder.encode(token, "utf-8") + "&fjid=" + URLEncoder.encode(fjBean.getFjid(), "utf-8")+ "&wjm=" + URLEncoder.encode(fjBean.getWjm(), "utf-8")+ "&xfjbh=" + URLEncoder.encode(fjBean.getXfjbh(), "utf-8")+(code.length()==0?"":("&code="+code));
                                } catch (Exception e) {
                                    // Reached when encoding fails, including a null field, because
                                    // URLEncoder.encode throws on null. A null code would fail
                                    // here too, since code.length() is inside the try.
                                    ToastUtil.show("下载失败");
                                    return;
                                }
                                Uri uri = Uri.parse(urlString);
                                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                // ACTION_VIEW on an http URL normally opens a browser. If no app
                                // can handle the URI, startActivity throws
                                // ActivityNotFoundException.
                                startActivity(intent);
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false)
                .show();
    }
}
