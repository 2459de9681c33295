/*
 * Shows a notice page from the app's assets in a centered popup, and the user must tick a checkbox
 * before agreeing. The html field names the asset file and also picks the title. Agreeing closes
 * the popup and calls event; disagreeing just closes it.
 */
package com.dradarel.massforjiangsu2021.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradarel.massforjiangsu2021.R;
import com.lxj.xpopup.core.CenterPopupView;

import tech.gujin.toast.ToastUtil;

public class TouSuXuZhiPopupView extends CenterPopupView {
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.disagreeBtn)
    Button disagreeBtn;
    @BindView(R.id.agreeBtn)
    public Button agreeBtn;


    public String html="";

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    public TouSuXuZhiPopupViewEvent event;
    public TouSuXuZhiPopupView(@NonNull Context context) {
        super(context);
    }

    public TouSuXuZhiPopupView(@NonNull Context context, String html) {
        super(context);
        this.html = html;
    }

    protected void onCreate() {
        ButterKnife.bind(this);
        titleTextView.setText(html.equals("xfxz.html")?"投诉须知":"建议须知");
        // Sets a default font size of 20, single-column layout, JavaScript and overview mode
        // before the page loads.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(20);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl("file:///android_asset/"+html);


        // Agree starts in lineColor. Only the checkbox listener switches it to the theme colour
        // and toggles enabled, so its initial enabled state comes from the layout.
        agreeBtn.setBackgroundColor(getResources().getColor(R.color.lineColor));
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    agreeBtn.setBackgroundColor(getResources().getColor(R.color.color_theme));
                    agreeBtn.setEnabled(true);
                }else {
                    agreeBtn.setBackgroundColor(getResources().getColor(R.color.lineColor));
                    agreeBtn.setEnabled(false);
                }
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tousuxuzhi_view;
    }

    @OnClick({R.id.disagreeBtn, R.id.agreeBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.disagreeBtn:
                dismiss();
                break;
            case R.id.agreeBtn:
                // Clicks are ignored while the checkbox is unticked, whatever the button's enabled
                // state.
                if(!checkbox.isChecked()) return;
                // Without an event the popup stays open and a toast is shown instead.
                if(event != null){
                    dismiss();
                    event.agreeEvent();
                }else {
                    ToastUtil.show("请实现投诉须知接口方法");
                }
                break;
        }
    }

    /**
     * Implemented by the caller to continue after the user agrees.
     */
    public interface TouSuXuZhiPopupViewEvent {
        void agreeEvent();
    }
}
