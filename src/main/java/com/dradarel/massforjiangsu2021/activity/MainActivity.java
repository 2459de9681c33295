/*
 * Shows the two pages in one pager and ties the tab bar to it. showPages runs before
 * setupWithViewPager, so the tab bar starts from an adapter that already has both titles. Later
 * care-mode changes replace the adapter on the same pager.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.FragmentAdapter;
import com.dradarel.massforjiangsu2021.fragment.MainFragment;
import com.dradarel.massforjiangsu2021.fragment.MyFragment;
import com.dradarel.massforjiangsu2021.fragment.MyFragment_old;
import com.dradarel.massforjiangsu2021.old.MainFragment_old;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.view.MyViewPager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Launcher: home and personal centre as two pages. Care mode ("isOld") picks the _old pair, at
 * start from the preference and later from the "isOld" event that the home pages post.
 */
public class MainActivity extends BaseActivity {

    MyViewPager viewPager;
    XTabLayout xTablayout;
    /**
     * Paired by index with the two fragments that showPages adds.
     */
    List<String> titles = Arrays.asList("首页", "个人中心");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewPager);
        xTablayout = findViewById(R.id.xTablayout);
        showPages(SharedPreferencesUtil.getBoolean(mActivity, "isOld"));
        xTablayout.setxTabDisplayNum(2);
        xTablayout.setupWithViewPager(viewPager);
        // Bound to this activity's lifecycle, so it stops with the activity. Each true or false
        // event rebuilds both pages.
        LiveEventBus.get("isOld", Boolean.class).observe(this, this::showPages);
    }

    /**
     * Makes fresh fragment instances on each call and puts them in a new FragmentAdapter, so the
     * old pages are replaced rather than updated. For example, isOld true puts MainFragment_old at
     * position 0 and MyFragment_old at position 1.
     */
    private void showPages(boolean isOld) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(isOld ? new MainFragment_old() : new MainFragment());
        fragments.add(isOld ? new MyFragment_old() : new MyFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
    }
}
