/*
 * Holds one centred TextView tab per adapter page, each given equal weight, and draws a coloured
 * bar under the current tab in dispatchDraw. setViewPager must be called after the pager has its
 * adapter: it reads the page count and titles once and registers a listener. While the user
 * swipes, that listener stores the page and the fraction scrolled and triggers a redraw. When a
 * page is selected it recolours the titles. The text and colour setters reapply their values to
 * every existing tab at once.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab titles for a ViewPager, one equal-width tab per page with the adapter's page title. A tap
 * selects the page; a line of the given width under the selected tab follows the paging.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    private int mTextSize;
    /**
     * ARGB values with full alpha: grey for unselected titles and dark grey for the current one.
     */
    private int mTextColor = 0xFFA6A6A6, mSelectedTextColor = 0xFF272727;
    /**
     * A width of 0 means the bar takes the full width of its tab (see dispatchDraw).
     */
    private int mIndicatorWidth, mIndicatorHeight;
    /**
     * mCurrent is the page the swipe starts from, and mOffset (0 to under 1) is how far it has
     * moved toward the next page.
     */
    private int mCurrent;
    private float mOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float d = context.getResources().getDisplayMetrics().density;
        // The default title size of 14 sp in pixels, e.g. 42 px at scaled density 3.
        mTextSize = (int) (14 * context.getResources().getDisplayMetrics().scaledDensity);
        // The bar defaults to 2 dp high, e.g. 6 px at density 3.
        mIndicatorHeight = (int) (2 * d);
        mIndicatorPaint.setColor(0xFF5079D9);
    }

    /** Title size in px. */
    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabs();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabs();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        updateTabs();
    }

    /** Indicator line width in px and height in dp. */
    public void setIndicatorWeight(int widthPx, int heightDp) {
        mIndicatorWidth = widthPx;
        // Unlike the width, the height is given in dp and converted here. For example, 3 dp at
        // density 2 gives 6 px.
        mIndicatorHeight = (int) (heightDp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // Starts from the pager's current page, so the right tab is highlighted before any
        // scrolling happens.
        mCurrent = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe only the bar moves; the title colours change when onPageSelected
                // fires.
                mCurrent = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                mOffset = 0;
                updateTabs();
            }
        });
        // Clears any earlier tabs, so each call rebuilds them from the current adapter.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets no tabs, and dispatchDraw then draws no bar.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null page title shows as an empty tab rather than failing.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            final int page = i;
            tab.setOnClickListener(v -> mPager.setCurrentItem(page));
            // Zero width with weight 1 splits the strip equally. For example, 4 pages on a 1080 px
            // strip give 270 px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setTextColor(i == mCurrent ? mSelectedTextColor : mTextColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // This guard skips drawing while there are no tabs or while the stored page lies past the
        // last tab.
        if (getChildCount() == 0 || mCurrent >= getChildCount()) return;
        View tab = getChildAt(mCurrent);
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        if (mOffset > 0 && mCurrent + 1 < getChildCount()) {
            View next = getChildAt(mCurrent + 1);
            // The bar centre moves linearly toward the next tab. For example, centres at 100 and
            // 300 with mOffset 0.25 give 100 + 200 × 0.25 = 150.
            center += ((next.getLeft() + next.getRight()) / 2f - center) * mOffset;
        }
        float half = (mIndicatorWidth > 0 ? mIndicatorWidth : tab.getWidth()) / 2f;
        // The bar sits on the strip's bottom edge and is mIndicatorHeight pixels tall.
        canvas.drawRect(center - half, getHeight() - mIndicatorHeight, center + half, getHeight(), mIndicatorPaint);
    }
}
