// Stand-in for SegmentControlView (library not served here): a row of equal segments, one
// selected, kept in step with the ViewPager it is tied to. The segment texts come from the layout
// (android:entries, a string array).
package cn.carbs.android.segmentcontrolview.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SegmentControlView extends LinearLayout {

    private static final int COLOR = Color.parseColor("#1E82D2");
    private static final int COLOR_LIGHT = Color.parseColor("#5AAEF0");

    private int selectedIndex;
    private boolean gradient;
    private OnSegmentChangedListener onSegmentChangedListener;
    private ViewPager viewPager;

    public SegmentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), COLOR);
        border.setCornerRadius(dp(4));
        setBackground(border);
        setPadding(dp(1), dp(1), dp(1), dp(1));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] texts = a.getTextArray(0);
        a.recycle();
        for (int i = 0; texts != null && i < texts.length; i++) {
            addSegment(i, texts[i]);
        }
        updateSegments();
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener onSegmentChangedListener) {
        this.onSegmentChangedListener = onSegmentChangedListener;
    }

    /**
     * Follows the pager's paging; a tap on a segment pages it.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedIndex(position);
            }
        });
    }

    /**
     * Selects a segment without calling the listener.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        updateSegments();
    }

    /**
     * true fills the selected segment with a colour gradient instead of a flat colour.
     */
    public void setGradient(boolean gradient) {
        this.gradient = gradient;
        updateSegments();
    }

    private void addSegment(final int index, CharSequence text) {
        TextView segment = new TextView(getContext());
        segment.setText(text);
        segment.setGravity(Gravity.CENTER);
        segment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        segment.setPadding(0, dp(8), 0, dp(8));
        segment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == selectedIndex) {
                    return;
                }
                setSelectedIndex(index);
                if (onSegmentChangedListener != null) {
                    onSegmentChangedListener.onSegmentChanged(index);
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            }
        });
        addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void updateSegments() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            if (i == selectedIndex) {
                GradientDrawable fill = gradient
                        ? new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{COLOR_LIGHT, COLOR})
                        : new GradientDrawable();
                if (!gradient) {
                    fill.setColor(COLOR);
                }
                segment.setBackground(fill);
                segment.setTextColor(Color.WHITE);
            } else {
                segment.setBackground(null);
                segment.setTextColor(COLOR);
            }
        }
    }

    public interface OnSegmentChangedListener {
        void onSegmentChanged(int index);
    }
}
