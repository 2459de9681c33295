package com.dradarel.massforjiangsu2021.util;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Guards against repeated clicks: remembers the last view clicked and when.
 */
public class XClickUtil {

    // 上次点击的控件和时间
    private static WeakReference<View> lastView = new WeakReference<>(null);
    private static long lastClickTime = 0;

    /**
     * True when the same view was clicked again less than intervalMillis milliseconds after its
     * last accepted click. A repeated click does not restart the interval; a click on another
     * view, or after the interval, is accepted and becomes the new last click.
     */
    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        long time = System.currentTimeMillis();
        long elapsed = time - lastClickTime;
        if (v != null && v == lastView.get() && elapsed >= 0 && elapsed < intervalMillis) {
            return true;
        }
        lastView = new WeakReference<>(v);
        lastClickTime = time;
        return false;
    }
}
