/*
 * Keeps a ViewPager from acting on horizontal drags in a direction locked through
 * setScrollableLeft or setScrollableRight. Such move events are consumed before the pager sees
 * them.
 */
package com.dradarel.massforjiangsu2021.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    private Context mContext;

    private float beforeX;
    private boolean scrollableLeft = true;
    private boolean scrollableRight = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContext(Context context){
        mContext = context;
    }

    public void setScrollableLeft(boolean canScroll){
        this.scrollableLeft = canScroll;
    }

    public void setScrollableRight(boolean canScroll){
        this.scrollableRight = canScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start of the gesture; dx is measured from here.
                beforeX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float dx = currentX-beforeX;
                // A leftward drag (dx < 0) is swallowed while left scrolling is disabled, and
                // right scrolling is re-enabled. beforeX is not updated here. With a down at x =
                // 300, a move to 250 gives dx = -50 and stays blocked.
                if(dx<0 &&  !this.scrollableLeft){
                    this.scrollableRight=true;
                    return true;
                }

                if(dx>0 &&  !this.scrollableRight){
                    this.scrollableLeft=true;
                    return true;
                }
                // Only unblocked moves advance the reference point.
                beforeX = ev.getX();
                break;

        }
        return super.dispatchTouchEvent(ev);
    }
}
