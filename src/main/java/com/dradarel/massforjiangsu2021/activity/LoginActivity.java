/*
 * Hosts the two login screens as swipeable pages under a tab bar: LoginAccountFragment first, then
 * LoginNoteFragment. titles and fragments are filled in the same order, so index 0 pairs the first
 * title with the account fragment and index 1 pairs the second with the note fragment. The
 * adapter, the pager and the tab layout all rely on that pairing. When the stored isOld flag is
 * true, a spoken greeting plays first.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.FragmentAdapter;
import com.dradarel.massforjiangsu2021.fragment.LoginAccountFragment;
import com.dradarel.massforjiangsu2021.fragment.LoginNoteFragment;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    LoginAccountFragment accountFragment;
    LoginNoteFragment noteFragment;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        if (Boolean.valueOf(SharedPreferencesUtil.getBoolean(mActivity, "isOld"))) {
            speakChina("欢迎使用登录功能");
        }
        titles.add("账号登录");
        titles.add("短信登录");
        accountFragment = new LoginAccountFragment();
        noteFragment = new LoginNoteFragment();
        fragments.add(accountFragment);
        fragments.add(noteFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        xTablayout.setxTabDisplayNum(2);
        // Runs after the pager has its adapter, so the tabs can be built from the adapter's pages
        // and titles.
        xTablayout.setupWithViewPager(viewPager);
    }
}
