/*
 * Shows a help screen with a nav bar and a banner. The nav bar's back button closes the activity,
 * and its right button passes a spoken hint to speakChina. The banner pages through eleven bundled
 * help images in order, from help_1 to help_11. It receives the list of image resources first,
 * then an adapter that draws each page.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.entity.LocalImageInfo;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);

        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("使用帮助");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("您可以在此模块获取常见的帮助");
            }

            @Override
            public void rightTextEvent() {

            }
        };


        // The order of these adds is the page order, so adding, removing or reordering a page
        // means editing this list.
        List<LocalImageInfo> data = new ArrayList<>();
        data.add(new LocalImageInfo(R.mipmap.help_1));
        data.add(new LocalImageInfo(R.mipmap.help_2));
        data.add(new LocalImageInfo(R.mipmap.help_3));
        data.add(new LocalImageInfo(R.mipmap.help_4));
        data.add(new LocalImageInfo(R.mipmap.help_5));
        data.add(new LocalImageInfo(R.mipmap.help_6));
        data.add(new LocalImageInfo(R.mipmap.help_7));
        data.add(new LocalImageInfo(R.mipmap.help_8));
        data.add(new LocalImageInfo(R.mipmap.help_9));
        data.add(new LocalImageInfo(R.mipmap.help_10));
        data.add(new LocalImageInfo(R.mipmap.help_11));
        xbanner.setBannerData(data);

        // Each page view is cast to ImageView and given the resource id stored in its
        // LocalImageInfo model, so the banner's item views must be ImageViews.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ((ImageView) view).setImageResource(((LocalImageInfo) model).getXBannerUrl());
            }
        });
    }
}
