/*
 * Home screen of the older mode: a single-column list of three entries (complaint, query,
 * evaluation) and an image that switches the app to the newer mode. onCreateView inflates the
 * layout, binds the views, fills mainList and passes it to MainAdapter_old. Taps on an item's
 * item_click child come back here with the item's position. Query opens at once. The other two
 * entries first read the login_state preference, and if it is false they offer a login dialog
 * instead of opening anything.
 */
package com.dradarel.massforjiangsu2021.old;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.ChaXunActivity;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.XfjMydRecordActivity;
import com.dradarel.massforjiangsu2021.bean.MainBean;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment_old extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ImageView_ghms)
    ImageView ImageView_ghms;

    /**
     * Rebuilt in each onCreateView. The adapter is given this same list object.
     */
    private List<MainBean> mainList = new ArrayList<>();

    private MainAdapter_old mainAdapter_old;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_old, container, false);
        // recyclerView and ImageView_ghms stay null until bind runs, so it must come before any
        // use of either field below.
        ButterKnife.bind(this, view);

        ImageView_ghms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换到新模式
                SharedPreferencesUtil.putBoolean(MainFragment_old.this.getContext(), "isOld", false);
                // Besides storing isOld=false in preferences, this posts false on the isOld
                // LiveEventBus channel so observers of that key can react right away.
                LiveEventBus.get("isOld").post(false);
            }
        });

        // onCreateView can run again on the same fragment instance, for example when it comes back
        // from the back stack. Clearing first keeps the list at three entries instead of growing
        // to 6, then 9.
        mainList.clear();
        mainList.add(new MainBean("我要投诉", R.mipmap.main_old_wyts,false));
        mainList.add(new MainBean("我要查询", R.mipmap.main_old_wycx,true));
        mainList.add(new MainBean("我要评价", R.mipmap.main_old_wypj,false));
        // A staggered grid with one vertical span lays the items out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mainAdapter_old = new MainAdapter_old(R.layout.item_main_old, mainList);
        mainAdapter_old.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Positions follow the order of the adds above: 0 complaint, 1 query, 2
                // evaluation. Query is handled first, so it never reaches the login check.
                if(position == 1){
                    Intent intent = new Intent(getActivity(), ChaXunActivity.class);
                    startActivity(intent);
                    return;
                }
                // login_state gates positions 0 and 2. When it is not true, the dialog is shown
                // and return ends the handler, so the user must tap the entry again after logging
                // in.
                if(!SharedPreferencesUtil.getBoolean(getActivity(), "login_state")) {
                    new XPopup.Builder(getActivity())
                            .asConfirm("温馨提示", "当前模块需登录才能访问，请问是否登录？",
                                    "否", "是",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Only the "是" button leads to LoginActivity; the
                                            // cancel callback does nothing.
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                        }
                                    }, false)
                            .show();
                    return;
                }

                // Reached only when login_state is true.
                if(position == 0){
                    Intent intent = new Intent(getActivity(), TouSuTypeListActivity.class);
                    startActivity(intent);
                }

                if(position == 2){
                    Intent intent = new Intent(getActivity(), XfjMydRecordActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(mainAdapter_old);

        return view;
    }

}
