/*
 * Edits a list of LmrBean entries that arrives as JSON and returns the edited list as JSON.
 * onCreate decodes the lmrList extra into the list the adapter shows. Swiping a row reveals a
 * delete action that removes it, and the add button opens AddLmrActivity, whose returned entry is
 * appended. Leaving through the title bar's back button or the back key sets the whole list as the
 * result under lmrList.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.LmrAdapter;
import com.dradarel.massforjiangsu2021.bean.LmrBean;
import com.dradarel.massforjiangsu2021.util.CommonEnum;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LmrActivity extends BaseActivity {

    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.toAddLmrTextView)
    LinearLayout toAddLmrTextView;
    private LmrAdapter adapter;
    /**
     * onCreate replaces this with the decoded extra before the adapter is built, so the adapter
     * and every edit share the decoded list.
     */
    private List<LmrBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lmr);
        ButterKnife.bind(this);
        String lmrList = getIntent().getStringExtra("lmrList");
        list = new Gson().fromJson(lmrList, new TypeToken<List<LmrBean>>() {
        }.getType());
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("联名人信息");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                // The class named in this intent starts nothing: setResult only delivers its
                // extras to the screen that started this one.
                intent = new Intent(mActivity, TouSuFormActivity.class);
                intent.putExtra("lmrList", new Gson().toJson(list));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("您可以在这里添加相关联名人");
            }

            @Override
            public void rightTextEvent() {

            }
        };
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new LmrAdapter(R.layout.item_lmr, list);
        adapter.enableSwipeItem();//开启滑动状态
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete) {
                    // position comes from the adapter and indexes this same list, so removing here
                    // and then notifying keeps the rows and the data aligned.
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.toAddLmrTextView)
    public void onViewClicked() {
        intent = new Intent(mActivity, AddLmrActivity.class);
        // The current list travels along as JSON.
        intent.putExtra("list", new Gson().toJson(list));
        startActivityForResult(intent, CommonEnum.requestCode_lmr);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add comes back with a different result code and leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == CommonEnum.requestCode_lmr) {
                String result = data.getStringExtra("lmrBean");
                // One entry comes back under lmrBean and is appended at the end.
                LmrBean resultBean = new Gson().fromJson(result, LmrBean.class);
                list.add(resultBean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives the same result as the title bar's back button, so both exits return the edited
        // list. finish is called first, and the default key handling still runs afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            intent = new Intent(mActivity, TouSuFormActivity.class);
            intent.putExtra("lmrList", new Gson().toJson(list));
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
