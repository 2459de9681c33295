/*
 * Custom title bar inflated from the nav layout. Taps on its left icon, right icon and right-hand
 * text are forwarded to a caller-supplied NavEvent.
 */
package com.dradarel.massforjiangsu2021.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import tech.gujin.toast.ToastUtil;

public class NavView extends LinearLayout {

    @BindView(R.id.nav_left)
    public ImageView navLeft;
    @BindView(R.id.nav_title)
    public TextView navTitle;
    @BindView(R.id.nav_right)
    public ImageView navRight;
    @BindView(R.id.view)
    public RelativeLayout view;
    @BindView(R.id.nav_right_text)
    public TextView navRightText;
    /**
     * Must be set by the owning screen; until then every tap only shows a toast.
     */
    public NavEvent navEvent;


    /**
     * Adds nothing to BaseNavEvent, so callers implement its three methods.
     */
    public interface NavEvent extends BaseNavEvent {
    }

    public interface BaseNavEvent {
        void leftEvent();//左侧按钮点击事件

        void rightEvent();//右侧按钮点击事件

        void rightTextEvent();//右侧文字点击事件

    }


    public NavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout to this view and returns it, so binding
        // targets the NavView itself.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.nav, this));

        // The right icon is shown only when the stored "isOld" flag is true; otherwise it keeps
        // the visibility set in the layout.
        boolean isOld = SharedPreferencesUtil.getBoolean(getContext(), "isOld");
        if(isOld){
            navRight.setVisibility(VISIBLE);
        }
    }

    @OnClick({R.id.nav_left, R.id.nav_title, R.id.nav_right, R.id.nav_right_text})
    public void onViewClicked(View view) {

        if(navEvent == null){
            ToastUtil.show("未设置NavEvent事件");
            return;
        }


        // nav_title is bound to this method but has no case, so a title tap does nothing once
        // navEvent is set.
        switch (view.getId()) {
            case R.id.nav_left:
                navEvent.leftEvent();
                break;
            case R.id.nav_right:
                navEvent.rightEvent();
                break;
            case R.id.nav_right_text:
                navEvent.rightTextEvent();
                break;
        }
    }
}
