// Stand-in for XTabLayout (library not served here): a row of text tabs with an underline under
// the selected one, a selection listener, and optional binding to a ViewPager (tabs from its page
// titles, kept in step both ways). No custom XML attributes.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#1E82D2");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private int selectedPosition = -1;
    private int displayNum;
    private OnTabSelectedListener onTabSelectedListener;
    private ViewPager viewPager;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
        indicatorHeight = dp(2);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @NonNull
    public Tab newTab() {
        return new Tab();
    }

    /**
     * The first tab added is selected, without calling the listener.
     */
    public void addTab(@NonNull Tab tab) {
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        updateTabViews();
    }

    /**
     * null when there is no tab at that index.
     */
    @Nullable
    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    /**
     * Removing the selected tab selects the one before it (or the new first one).
     */
    public void removeTabAt(int position) {
        tabs.remove(position);
        strip.removeViewAt(position);
        if (position == selectedPosition) {
            selectedPosition = -1;
            if (!tabs.isEmpty()) {
                selectTab(tabs.get(Math.max(0, position - 1)));
            }
        } else if (position < selectedPosition) {
            selectedPosition--;
        }
        updateTabViews();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * Shows this many tabs across the width, each one the same width.
     */
    public void setxTabDisplayNum(int displayNum) {
        this.displayNum = displayNum;
        requestLayout();
    }

    /**
     * One tab per page, titled with the adapter's page title. Selecting a tab shows its page and
     * paging selects the tab.
     */
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        this.viewPager = viewPager;
        while (!tabs.isEmpty()) {
            tabs.remove(0);
            strip.removeViewAt(0);
        }
        selectedPosition = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
            if (viewPager.getCurrentItem() < tabs.size()) {
                selectedPosition = viewPager.getCurrentItem();
            }
        }
        updateTabViews();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < tabs.size() && position != selectedPosition) {
                    selectTab(tabs.get(position));
                }
            }
        });
    }

    private void selectTab(Tab tab) {
        int position = tabs.indexOf(tab);
        if (position < 0) {
            return;
        }
        if (position == selectedPosition) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        Tab oldTab = getTabAt(selectedPosition);
        selectedPosition = position;
        // Selecting a tab this way only recolours the text and redraws. The underline jumps
        // straight to the new tab rather than sliding, it does not follow the pager while a page
        // is being swiped, and the strip is not scrolled to bring a tab that lies off-screen into
        // view. The TabLayout-based library view animates its indicator and scrolls to the
        // selected tab.
        updateTabViews();
        if (onTabSelectedListener != null) {
            if (oldTab != null) {
                onTabSelectedListener.onTabUnselected(oldTab);
            }
            onTabSelectedListener.onTabSelected(tab);
        }
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    private void updateTabViews() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setTextColor(i == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (displayNum > 0) {
            int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / displayNum;
            for (Tab tab : tabs) {
                tab.view.getLayoutParams().width = tabWidth;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Tab tab = getTabAt(selectedPosition);
        if (tab != null) {
            canvas.drawRect(tab.view.getLeft(), getHeight() - indicatorHeight, tab.view.getRight(), getHeight(), indicatorPaint);
        }
    }

    public class Tab {
        private final TextView view;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setPadding(dp(12), dp(10), dp(12), dp(10));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            view.setText(text);
            return this;
        }

        public void select() {
            selectTab(this);
        }

        public int getPosition() {
            return tabs.indexOf(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
