package com.dradarel.massforjiangsu2021.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Makes part of a text a link, such as 《隐私政策》 in the agreement line of the login screens.
 */
public class TextViewUtils {

    /**
     * Sets text on textView with the characters from start (inclusive) to end (exclusive) drawn in
     * the colour colorRes and clickable.
     *
     * @param underline whether the link part is underlined
     * @param colorRes  colour resource of the link part
     * @param textSize  text size of the link part in sp; 0 or less keeps the TextView's size
     * @param listener  called when the link part is tapped
     */
    public static void setSpan(Activity activity, TextView textView, String text, final boolean underline, int colorRes,
                               int start, int end, int textSize, final View.OnClickListener listener) {
        SpannableString spannableString = new SpannableString(text);
        // 防止越界
        int spanStart = Math.max(0, Math.min(start, text.length()));
        int spanEnd = Math.max(spanStart, Math.min(end, text.length()));
        final int color = activity.getResources().getColor(colorRes);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(textSize, true), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // 去掉点击时的背景色
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
