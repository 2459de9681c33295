/*
 * Shows the privacy policy. A navigation bar sits above a WebView that loads a page bundled in the
 * app's assets; its back button closes the screen and its right button speaks a prompt to read
 * carefully.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

public class YinSiActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_si);
        ButterKnife.bind(this);

        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("隐私政策");

        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("请仔细阅读");
            }

            @Override
            public void rightTextEvent() {

            }
        };


        // The WebView is looked up directly because it has no bound field.
        WebView webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // A larger default font and a single-column layout make the text wrap to the view's width.
        webSettings.setDefaultFontSize(20);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl("file:///android_asset/mzsm.html");

    }
}
