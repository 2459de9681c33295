/*
 * Shows a single-column list of three kinds of complaint request and opens the complaint form when
 * a child view in the first row is clicked. The list is filled once in onCreate and handed to the
 * adapter, and the row position decides what a click does.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.MuDiAdapter;
import com.dradarel.massforjiangsu2021.bean.MuDiBean;
import com.dradarel.massforjiangsu2021.view.NavView;

import java.util.ArrayList;
import java.util.List;

public class TouSuMuDiActivity extends BaseActivity {

    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<MuDiBean> list = new ArrayList<>();
    private MuDiAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su_mu_di);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // required ids.
        ButterKnife.bind(this);
        navView.navTitle.setText("投诉请求");
        navView.navLeft.setVisibility(View.VISIBLE);
        // The order of these adds fixes the positions checked in the click switch below: the first
        // entry is position 0.
        list.add(new MuDiBean("要求解决某事",R.mipmap.me_tsjl,false));
        list.add(new MuDiBean("不同意某处理决定",R.mipmap.me_jyjl,false));
        list.add(new MuDiBean("反映某单位某人违法违纪问题",R.mipmap.me_jyjl,false));
        // A span count of 1 with vertical orientation lays the items out as one column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        adapter = new MuDiAdapter(R.layout.item_mudi,list);
        // Responds to clicks on child views inside an item, not to clicks on the row as a whole.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only position 0 has a case, so clicks in rows 1 and 2 do nothing.
                switch (position){
                    case 0:
                        Intent intent = new Intent(mActivity, TouSuFormActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void getChongFuList(){
    }
}
