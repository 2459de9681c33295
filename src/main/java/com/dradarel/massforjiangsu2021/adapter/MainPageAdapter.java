/*
 * Pages a ViewPager through a fixed list of ready-made views, using each view itself as the page
 * key.
 */
package com.dradarel.massforjiangsu2021.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MainPageAdapter extends PagerAdapter {

    private List<View> mListView;

    public MainPageAdapter(List<View> listView) {
        super();
        this.mListView = listView;
    }

    @Override
    public int getCount() {
        return this.mListView.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The returned view is the key that isViewFromObject matches by identity. The pager later
        // passes that same view back to destroyItem, which removes it from the container.
        container.addView(mListView.get(position), 0);//添加页卡
        return mListView.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mListView.get(position));//删除页卡
    }
}
