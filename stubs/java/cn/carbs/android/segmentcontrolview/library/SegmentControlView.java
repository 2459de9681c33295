// Stand-in for SegmentControlView (library not served here): a row of equal segments, one
// selected, named after the page titles of the ViewPager it is tied to and kept in step with it.
// No custom XML attributes.
package cn.carbs.android.segmentcontrolview.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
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
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener onSegmentChangedListener) {
        this.onSegmentChangedListener = onSegmentChangedListener;
    }

    /**
     * Takes the segments from the pager's page titles, now or when its adapter is set, and
     * follows its paging.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        buildSegments(viewPager.getAdapter());
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
                buildSegments(newAdapter);
            }
        });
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

    private void buildSegments(PagerAdapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView segment = new TextView(getContext());
            segment.setText(adapter.getPageTitle(i));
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
        updateSegments();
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
