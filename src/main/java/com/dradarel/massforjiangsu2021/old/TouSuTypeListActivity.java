/*
 * Screen where the user picks a complaint form: voice, photo or text. Each tap first runs
 * ApiExtraUtil.XfjCheckEveryDayOnlyOne. Only inside that call's go callback does it run
 * XfjShowHistory, which answers through show, noshow or noAction. Voice and photo open their form
 * on either show or noshow. Text, handled by wztsEvent, shows a popup of past records on show,
 * from which the user can start a new complaint, continue an old one or view its details. Each
 * form is opened with an xfjbh extra: empty, or the chosen record's number. mActivity comes from
 * BaseActivity.
 */
package com.dradarel.massforjiangsu2021.old;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.BaseActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuFormActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuPaiZhaoActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuYuYinActivity;
import com.dradarel.massforjiangsu2021.activity.XfjDetailActivity;
import com.dradarel.massforjiangsu2021.bean.MainBean;
import com.dradarel.massforjiangsu2021.bean.XfjRecordBean;
import com.dradarel.massforjiangsu2021.interfaces.Action;
import com.dradarel.massforjiangsu2021.interfaces.UIShowAction;
import com.dradarel.massforjiangsu2021.interfaces.XfjAction;
import com.dradarel.massforjiangsu2021.util.ApiExtraUtil;
import com.dradarel.massforjiangsu2021.view.HistoryXfjListPopupView;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class TouSuTypeListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.navView)
    NavView navView;
    private List<MainBean> mainList = new ArrayList<>();
    private MainAdapter_old mainAdapter_old;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su_type_list);
        ButterKnife.bind(this);
        speakChina("欢迎使用我要投诉功能");
        // The left button is made visible here so leftEvent, which closes this screen, can be
        // triggered. rightEvent speaks guidance again, and rightTextEvent does nothing.
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("我要投诉");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }
            @Override
            public void rightEvent() {
                speakChina("您可以根据您的实际情况，选择适合您自己的投诉形式");
            }
            @Override
            public void rightTextEvent() {

            }
        };

        // The add order fixes the positions the click handler tests: 0 voice, 1 photo, 2 text.
        // Reordering these requires changing those checks.
        mainList.add(new MainBean("语音投诉", R.mipmap.wyts_yyts,false));
        mainList.add(new MainBean("拍照投诉", R.mipmap.wyts_pzts, true));
        mainList.add(new MainBean("文字投诉", R.mipmap.wyts_wzts,false));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The item layout must contain the item_click id, because the adapter reports taps only on
        // that child.
        mainAdapter_old = new MainAdapter_old(R.layout.item_tousu_list_old, mainList);
        mainAdapter_old.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Voice flow. Both checks are nested, so the history check starts only if
                // XfjCheckEveryDayOnlyOne calls go, and the form opens only from show or noshow.
                if (position == 0) {
                    // 检测投诉次数
                    ApiExtraUtil.XfjCheckEveryDayOnlyOne(mActivity, "0", new Action() {
                        @Override
                        public void go(String str) {
                            // 检测是否有历史
                            ApiExtraUtil.XfjShowHistory(mActivity, "1", "0", new UIShowAction() {
                                @Override
                                public void show() {
                                    // show and noshow both open the voice form with an empty
                                    // xfjbh, so for this entry the history result changes nothing
                                    // beyond whether the form opens.
                                    Intent intent = new Intent(mActivity, TouSuYuYinActivity.class);
                                    intent.putExtra("xfjbh", "");
                                    startActivity(intent);
                                }

                                @Override
                                public void noshow() {
                                    Intent intent = new Intent(mActivity, TouSuYuYinActivity.class);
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

                // Same chain as position 0, ending in the photo form instead of the voice form.
                if (position == 1) {
                    ApiExtraUtil.XfjCheckEveryDayOnlyOne(mActivity, "0", new Action() {
                        @Override
                        public void go(String str) {
                            // 检测是否有历史
                            ApiExtraUtil.XfjShowHistory(mActivity, "1", "0", new UIShowAction() {
                                @Override
                                public void show() {
                                    Intent intent = new Intent(mActivity, TouSuPaiZhaoActivity.class);
                                    intent.putExtra("xfjbh", "");
                                    startActivity(intent);
                                }

                                @Override
                                public void noshow() {
                                    Intent intent = new Intent(mActivity, TouSuPaiZhaoActivity.class);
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

                if (position == 2) {
                    // The text form has its own chain in wztsEvent, which adds the history popup.
                    wztsEvent(mActivity);
                }
            }
        });
        recyclerView.setAdapter(mainAdapter_old);
    }

    /**
     * The callback chain below uses whichever activity is passed in.
     */
    public void wztsEvent(Activity activity) {
        // 检测投诉次数
        ApiExtraUtil.XfjCheckEveryDayOnlyOne(activity, "0", new Action() {
            @Override
            public void go(String str) {
                // 检测是否有历史
                ApiExtraUtil.XfjShowHistory(activity, "1", "0", new UIShowAction() {
                    @Override
                    public void show() {


                        // On show, the popup is built with "0" and given two callbacks before it
                        // is displayed. action starts a new text complaint, and xfjAction either
                        // continues from a chosen record or opens its details.
                        HistoryXfjListPopupView historyXfjListPopupView = new HistoryXfjListPopupView(activity, "0");
                        historyXfjListPopupView.action = new Action() {
                            @Override
                            public void go(String str) {
                                // 继续新建投诉
                                Intent intent = new Intent(activity, TouSuFormActivity.class);
                                // An empty xfjbh opens the text form without a record, unlike
                                // goTouSuWith, which passes a record's number.
                                intent.putExtra("xfjbh", "");
                                startActivity(intent);
                            }
                        };
                        historyXfjListPopupView.xfjAction = new XfjAction() {
                            @Override
                            public void goTouSuWith(XfjRecordBean.DataBean dataBean) {
                                // 关闭弹窗
                                historyXfjListPopupView.dismiss();
                                // 以该记录继续投诉
                                Intent intent = new Intent(activity, TouSuFormActivity.class);
                                // The chosen record's xfjbh goes to the form so it continues from
                                // that record; the popup is dismissed first so it does not stay
                                // above the form.
                                intent.putExtra("xfjbh", dataBean.getXfjbh());
                                startActivity(intent);
                            }

                            @Override
                            public void lookWthXfjbh(String xfjbh) {
                                Intent intent = new Intent(activity, XfjDetailActivity.class);
                                // The detail screen gets an empty code and the selected record's
                                // number in xfjbh.
                                intent.putExtra("code", "");
                                intent.putExtra("xfjbh", xfjbh);
                                startActivity(intent);
                            }
                        };
                        // dismissOnTouchOutside(false) means only the popup's own controls or
                        // callbacks close it, so a stray tap outside cannot skip the choice.
                        new XPopup.Builder(activity)
                                .dismissOnTouchOutside(false)
                                .asCustom(historyXfjListPopupView)
                                .show();
                    }

                    @Override
                    public void noshow() {

                        // With no history to show, the text form opens directly with an empty
                        // xfjbh and no popup.
                        Intent intent = new Intent(activity, TouSuFormActivity.class);
                        intent.putExtra("xfjbh", "");
                        startActivity(intent);

                    }

                    // noAction is left empty, so this outcome opens nothing.
                    @Override
                    public void noAction() {

                    }
                });
            }
        });
    }
}
