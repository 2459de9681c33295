/*
 * Shows a nav bar with a back action and a WebView that loads a bundled HTML page from the app's
 * assets. ButterKnife binds the two views right after setContentView. The WebView is configured
 * for a 20-point default font, single-column layout, JavaScript and overview mode before the page
 * loads.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

public class XfjDetailWebActivity extends AppCompatActivity {

    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.webView)
    WebView webview;

    public String urlStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xfj_detail_web);
        ButterKnife.bind(this);

        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("信访件详情");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {

            }

            @Override
            public void rightTextEvent() {

            }
        };

        WebSettings setting = webview.getSettings();
        // Single-column layout reflows the page to the screen width, so text is not shown at
        // desktop width.
        setting.setDefaultFontSize(20);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // Loads from the app's assets folder rather than the network, and only after the settings
        // above are applied.
        webview.loadUrl("file:///android_asset/镇江隐私政策.html");


    }
}
