/*
 * Shows a one-column list of BlfsBean rows drawn by LiuChengAdapter, which receives the public
 * code string when it is created. The row layout depends on the "isOld" preference, and tapping
 * the child view of row 0 or row 1 opens the matching record screen. The list, adapter and code
 * fields are public, so other classes can change them.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.JianYiRecordActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuRecordActivity;
import com.dradarel.massforjiangsu2021.adapter.LiuChengAdapter;
import com.dradarel.massforjiangsu2021.bean.BlfsBean;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class XfjBanliFragment extends Fragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public List<BlfsBean> list = new ArrayList<>();
    public LiuChengAdapter adapter;

    /**
     * Passed to the adapter once, in onCreateView; assigning it later does not change the value
     * the adapter already holds, so set it before the view is created.
     */
    public String code = "";
    @BindView(R.id.emptyTextView)
    public TextView emptyTextView;

    public XfjBanliFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_xfj_banli, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));


        int xml_item = R.layout.item_liucheng;
        // Read on every view creation, so changing "isOld" takes effect the next time this view is
        // inflated.
        if (SharedPreferencesUtil.getBoolean(getActivity(), "isOld")) {
            xml_item = R.layout.item_liucheng_old;
        }

        // The adapter is built around the same list object held in the public field, so it is
        // backed by this list.
        adapter = new LiuChengAdapter(xml_item, list, getActivity(), code);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only positions 0 and 1 lead anywhere: 0 opens TouSuRecordActivity and 1 opens
                // JianYiRecordActivity; taps on other rows do nothing.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), TouSuRecordActivity.class);
                    startActivity(intent);
                }

                if (position == 1) {
                    Intent intent = new Intent(getActivity(), JianYiRecordActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        return view;
    }
}
