/*
 * Puts one centred text tab per TabItem in a horizontally scrolling strip and keeps it in step
 * with a ViewPager both ways. A tap calls setCurrentItem on the pager. The pager's page-selected
 * callback marks the matching tab and scrolls it toward the centre. Tabs exist and react only
 * after setViewPager, which rebuilds them on each call.
 */
package com.dalneza.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app35891.R;

import java.util.List;

/**
 * A strip of text tabs for a ViewPager: one tab per item, a tap selects that page, and the selected
 * page's tab is marked and scrolled into view.
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The scroll view's only child; onPageSelected relies on each tab's index in it being equal to
     * its page position.
     */
    private final LinearLayout strip;
    private ViewPager viewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to the visible width when the tabs are narrower, and
        // each tab's weight of 1 then shares the extra space evenly.
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager, List<TabItem> items) {
        viewPager = pager;
        strip.removeAllViews();
        // 12 dp in pixels, for example 24 px at density 2.0; the cast truncates any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text, null));
            // Copied into a final local so each listener keeps its own position.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field, so a click goes to the pager set by the latest setViewPager
                    // call.
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Removing before adding stops a repeated call with the same pager from registering this
        // listener twice, which would run onPageSelected twice per change.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        // Marks the tab of the page already shown, since no page-selected callback fires for it.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        View tab = strip.getChildAt(position);
        // getChildAt returns null for a position with no tab, such as more pages than items; then
        // only the selection loop runs.
        if (tab != null) {
            // Centres the tab in the visible width. A tab at left 300, width 100, in a 400-wide
            // view gives 300 - 150 = 150. Targets outside the scroll range are clamped by
            // HorizontalScrollView.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /**
     * Drag progress and scroll state are ignored; only the final selection moves the tabs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
