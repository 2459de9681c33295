/*
 * Builds a five-tile home grid and routes each tile tap to a screen. Tiles at positions 2 and 3
 * open their screens directly. Every other position first needs the "login_state" preference to be
 * true; otherwise a confirm dialog offers LoginActivity. Positions 0, 1 and 4 then run two chained
 * ApiExtraUtil checks: XfjCheckEveryDayOnlyOne calls back through Action.go, then XfjShowHistory
 * picks show, noshow or noAction, and the chosen branch either opens a HistoryXfjListPopupView or
 * starts a form activity with an empty "xfjbh" extra. Separately, the image view stores and
 * broadcasts the "isOld" flag.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.ChaXunActivity;
import com.dradarel.massforjiangsu2021.activity.HelpActivity;
import com.dradarel.massforjiangsu2021.activity.JianYiActivity;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuFormActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuYuYinActivity;
import com.dradarel.massforjiangsu2021.activity.XfjDetailActivity;
import com.dradarel.massforjiangsu2021.adapter.MainAdapter;
import com.dradarel.massforjiangsu2021.bean.MainBean;
import com.dradarel.massforjiangsu2021.bean.XfjRecordBean;
import com.dradarel.massforjiangsu2021.interfaces.Action;
import com.dradarel.massforjiangsu2021.interfaces.UIShowAction;
import com.dradarel.massforjiangsu2021.interfaces.XfjAction;
import com.dradarel.massforjiangsu2021.util.ApiExtraUtil;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.view.HistoryXfjListPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {


    /**
     * ButterKnife fills these two view fields when bind runs in onCreateView; they hold null until
     * then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ImageView_ghms)
    ImageView ImageView_ghms;

    /**
     * The backing list handed to MainAdapter belongs to the fragment instance, not the view, so it
     * outlives view recreation; that is why onCreateView clears it before adding tiles, keeping
     * the count at five instead of growing by five each time.
     */
    private List<MainBean> mainList = new ArrayList<>();
    private MainAdapter mainAdapter;

    /**
     * Nothing is read from savedInstanceState here; all setup happens in onCreateView, each time
     * the view is built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // bind must run before any bound field is used; ImageView_ghms is dereferenced on the next
        // line and would be null otherwise.
        ButterKnife.bind(this, view);
        ImageView_ghms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores true under "isOld" through SharedPreferencesUtil, then posts true on the
                // LiveEventBus channel of the same name; nothing in this class ever sets it back
                // to false.
                SharedPreferencesUtil.putBoolean(MainFragment.this.getContext(), "isOld", true);
                LiveEventBus.get("isOld").post(true);
            }
        });
        // The field list is refilled each time the view is created. The tile order here is what
        // the click handler relies on.
        mainList.clear();
        // Insertion order fixes each tile's position: 0 leads to TouSuFormActivity, 1 to
        // JianYiActivity, 2 to ChaXunActivity, 3 to HelpActivity and 4 to TouSuYuYinActivity.
        // Reordering these lines without changing the position checks sends taps to the wrong
        // screen.
        mainList.add(new MainBean("投诉请求", R.mipmap.tsqq,false));
        mainList.add(new MainBean("人民建议", R.mipmap.rmjy,true));
        mainList.add(new MainBean("查询评价", R.mipmap.cxpj,false));
        mainList.add(new MainBean("使用帮助", R.mipmap.xfxz,false));

        mainList.add(new MainBean("语音投诉", R.mipmap.main_yyts,false));
        // With five spans and five tiles, all tiles sit on one row; a sixth tile would wrap onto a
        // second row.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mainAdapter = new MainAdapter(R.layout.item_main, mainList);
        // Only child-view clicks are handled, and position is the tile's index in mainList; no
        // whole-item click listener is set.
        mainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Positions 2 and 3 return before the login check below, so those two screens are
                // reachable without logging in.
                if (position ==2){
                    Intent intent = new Intent(getActivity(), ChaXunActivity.class);
                    startActivity(intent);
                    return;
                }
                if (position ==3){
                    Intent intent = new Intent(getActivity(), HelpActivity.class);
                    startActivity(intent);
                    return;
                }
                // Every tap that gets past this point needs login_state to be true. Otherwise the
                // confirm popup appears and the tap ends there, so after logging in the user has
                // to tap the tile again.
                if(!SharedPreferencesUtil.getBoolean(getActivity(),"login_state")){
                    // The final false is XPopup's isHideCancel flag, which keeps the "否" button
                    // visible. Confirming opens LoginActivity; cancelling only closes the dialog.
                    new XPopup.Builder(getActivity()).asConfirm("温馨提示", "当前模块需登录才能访问，请问是否登录？",
                            "否", "是",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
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
                //在这里处理点击效果 position 就代表了点击哪一个item
                if(position==0){
                    //先查询每日的
                    ApiExtraUtil.XfjCheckEveryDayOnlyOne(getActivity(), "0", new Action() {

                        // All of tile 0's work is nested inside this callback: the history lookup
                        // runs only after the daily check with "0" calls go, and nothing opens if
                        // it never does.
                        @Override
                        public void go(String str) {
                            // The string handed to go ("" here) is not used. Only reaching this
                            // callback matters.
                            ApiExtraUtil.XfjShowHistory(getActivity(), "1","0", new UIShowAction() {
                                // The popup is built with "0", matching the second XfjShowHistory
                                // argument for this tile. Its action starts a blank form, while
                                // xfjAction either continues from a chosen record by passing its
                                // xfjbh or opens that record in XfjDetailActivity.
                                @Override
                                public void show() {
                                    HistoryXfjListPopupView historyXfjListPopupView = new HistoryXfjListPopupView(getActivity(),"0");
                                    historyXfjListPopupView.action=new Action() {
                                        @Override
                                        public void go(String str) {
                                            Intent intent=new Intent(getActivity(),TouSuFormActivity.class);
                                            intent.putExtra("xfjbh", "");
                                            startActivity(intent);
                                        }
                                    };
                                    historyXfjListPopupView.xfjAction=new XfjAction() {
                                        @Override
                                        public void goTouSuWith(XfjRecordBean.DataBean dataBean) {
                                            // Only this path dismisses the popup in code;
                                            // lookWthXfjbh starts the detail screen and leaves the
                                            // popup open behind it.
                                            historyXfjListPopupView.dismiss();
                                            Intent intent=new Intent(getActivity(),TouSuFormActivity.class);
                                            intent.putExtra("xfjbh", dataBean.getXfjbh());
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void lookWthXfjbh(String xfjbh) {
                                            Intent intent=new Intent(getActivity(),XfjDetailActivity.class);
                                            // Both tiles always send "code" as an empty string, so
                                            // only xfjbh tells the detail screen which record to
                                            // show.
                                            intent.putExtra("code", "");
                                            intent.putExtra("xfjbh", xfjbh);
                                            startActivity(intent);
                                        }
                                    };
                                    // Because dismissOnTouchOutside is false, tapping outside does
                                    // not close the popup; it closes through its own controls or
                                    // the dismiss call in goTouSuWith.
                                    new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).asCustom(historyXfjListPopupView)
                                            .show();

                                }
                                @Override
                                public void noshow() {
                                    // noshow skips the popup and opens a blank form straight away,
                                    // the same screen the popup's action would open.
                                    Intent intent=new Intent(getActivity(),TouSuFormActivity.class);
                                    intent.putExtra("xfjbh", "");
                                    startActivity(intent);
                                }
                                // noAction is left empty, so that outcome keeps the user on this
                                // screen with nothing opened.
                                @Override
                                public void noAction() {

                                }
                            });
                        }
                    });


                }

                if(position==1){
                    //人民建议
                    ApiExtraUtil.XfjCheckEveryDayOnlyOne(getActivity(), "1", new Action() {
                        // Tile 1 mirrors tile 0 with different arguments: "1" for the daily check,
                        // "0" and "2" for XfjShowHistory, and "2" for the popup. Every branch
                        // targets JianYiActivity instead of TouSuFormActivity.
                        @Override
                        public void go(String str) {
                            ApiExtraUtil.XfjShowHistory(getActivity(), "0", "2", new UIShowAction() {
                                @Override
                                public void show() {
                                    HistoryXfjListPopupView historyXfjListPopupView = new HistoryXfjListPopupView(getActivity(),"2");
                                    historyXfjListPopupView.action=new Action() {
                                        @Override
                                        public void go(String str) {
                                            Intent intent=new Intent(getActivity(),JianYiActivity.class);
                                            intent.putExtra("xfjbh", "");
                                            startActivity(intent);
                                        }
                                    };
                                    historyXfjListPopupView.xfjAction=new XfjAction() {
                                        @Override
                                        public void goTouSuWith(XfjRecordBean.DataBean dataBean) {
                                            historyXfjListPopupView.dismiss();
                                            Intent intent=new Intent(getActivity(),JianYiActivity.class);
                                            intent.putExtra("xfjbh", dataBean.getXfjbh());
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void lookWthXfjbh(String xfjbh) {
                                            Intent intent=new Intent(getActivity(),XfjDetailActivity.class);
                                            intent.putExtra("xfjbh", xfjbh);
                                            intent.putExtra("code", "");
                                            startActivity(intent);
                                        }
                                    };
                                    new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).asCustom(historyXfjListPopupView)
                                            .show();
                                }
                                @Override
                                public void noshow() {
                                    Intent intent=new Intent(getActivity(),JianYiActivity.class);
                                    intent.putExtra("xfjbh", "");
                                    startActivity(intent);
                                }
                                @Override
                                public void noAction() {

                                }
                            });

                        }
                    });


                }

                // The voice tile runs the same two checks as tile 0 with identical arguments.
                // Since show and noshow both start TouSuYuYinActivity with an empty xfjbh, the
                // history result only matters when it comes back as noAction, which opens nothing.
                if(position==4){
                    ApiExtraUtil.XfjCheckEveryDayOnlyOne(getActivity(), "0", new Action() {
                        @Override
                        public void go(String str) {
                            ApiExtraUtil.XfjShowHistory(getActivity(), "1","0", new UIShowAction() {
                                @Override
                                public void show() {
                                    Intent intent=new Intent(getActivity(), TouSuYuYinActivity.class);
                                    intent.putExtra("xfjbh", "");
                                    startActivity(intent);
                                }
                                @Override
                                public void noshow() {
                                    Intent intent=new Intent(getActivity(),TouSuYuYinActivity.class);
                                    intent.putExtra("xfjbh", "");
                                    startActivity(intent);
                                }
                                @Override
                                public void noAction() {

                                }
                            });

                        }
                    });


                }
            }
        });
        // The adapter is attached last, after the list is filled and the click listener is set, so
        // the first layout already shows all five tiles and handles taps.
        recyclerView.setAdapter(mainAdapter);
        return view;
    }

}
