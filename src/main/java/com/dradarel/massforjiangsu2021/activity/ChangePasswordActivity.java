/*
 * Hosts two ways of changing the password as pages of a ViewPager: SMS code on page 0 and old
 * password on page 1. The pages are driven by a segment control. Choosing a segment moves the
 * pager to the same index. The control is also attached to the pager and starts at index 0. The
 * user's stored profile is read from preferences on creation.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.FragmentAdapter;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.fragment.ChangePwdNoteFragment;
import com.dradarel.massforjiangsu2021.fragment.ChangePwdOldPwdFragment;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.view.NavView;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码修改
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.segmentcontrolview)
    SegmentControlView segmentcontrolview;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    ChangePwdNoteFragment noteFragment;
    ChangePwdOldPwdFragment oldPwdFragment;

    UserInfBean.DataBean userBean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        // Reads the profile saved as JSON under "userInfo". With nothing saved, the default empty
        // string makes Gson return null, so userBean can be null.
        userBean = new Gson().fromJson(SharedPreferencesUtil.getString(mActivity, "userInfo", ""), UserInfBean.DataBean.class);

        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("密码修改");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("您可以通过手机短信和原密码两种方式修改密码");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        segmentcontrolview.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int index) {
                // Guards against a segment change arriving after the pager field has been cleared.
                if (viewPager != null) {
                    viewPager.setCurrentItem(index, true);
                }
            }
        });
        segmentcontrolview.setViewPager(viewPager);
        segmentcontrolview.setSelectedIndex(0);
        segmentcontrolview.setGradient(true);


        // Titles and fragments are matched by index, so both lists must stay in the same order as
        // the segments: SMS code first, then old password.
        titles.add("短信验证码");
        titles.add("原密码");

        noteFragment = new ChangePwdNoteFragment();
        oldPwdFragment = new ChangePwdOldPwdFragment();


        fragments.add(noteFragment);
        fragments.add(oldPwdFragment);

        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);

        // A limit of 2 keeps both pages alive while either one is shown, so input on the other
        // page is not lost when the user switches.
        viewPager.setOffscreenPageLimit(2);//缓存页面数量
        viewPager.setCurrentItem(0);

    }


    /**
     * These fields are initialized when the activity is constructed, so they are ready before
     * onCreate fills them even though they are declared below it.
     */
    FragmentStatePagerAdapter adapter;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();


}
