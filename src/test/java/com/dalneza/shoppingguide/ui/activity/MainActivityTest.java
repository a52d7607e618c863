/*
 * Checks MainActivity's six-page layout: the bottom tab strip drives the ViewPager, each page's
 * fragment learns it is shown through its user-visible hint, and key events go to whichever page
 * is current, with back first closing the today page's category panel and only then finishing the
 * activity.
 */
package com.dalneza.shoppingguide.ui.activity;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalneza.shoppingguide.AppTestSupport;
import com.dalneza.shoppingguide.adapter.BaseFragmentAdapter;
import com.dataoke.shoppingguide.app35891.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /** Each bottom tab selects its page, whose views are in place. */
    @Test
    public void tabsShowTheSixPages() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager_main);
        // The tab view's single child is the strip that holds one view per tab, so strip child p
        // is the tab for pager page p.
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_main)).getChildAt(0);
        int[] ids = {R.id.linear_title_today_search, R.id.custom_smart_text_tab, R.id.linear_title_ddq_to_ytd,
                R.id.tv_bac, R.id.tv_shop_car_top_title, R.id.linear_personal_about_us};
        assertEquals(6, strip.getChildCount());
        // Page 0 is current at start, so it comes last: by then another page has been shown, which
        // lets the false-hint check hold for every page, 0 included.
        for (int p : new int[] {1, 2, 3, 4, 5, 0}) {
            var f = ((BaseFragmentAdapter) pager.getAdapter()).getItem(p);
            assertFalse(f.getUserVisibleHint());
            strip.getChildAt(p).performClick();
            waitFor(f::getUserVisibleHint);
            assertEquals(p, pager.getCurrentItem());
            // ids holds, per page, a view only that page's layout contains; being attached to the
            // window shows the fragment's view is actually on screen, not just created.
            assertTrue(strip.getChildAt(p).isSelected() && f.getView().findViewById(ids[p]).isAttachedToWindow());
        }
    }

    /** Keys go to the shown page's key method; back closes the open category panel, then leaves. */
    @Test
    public void keysGoToTheShownPage() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager_main);
        for (int p = 5; p >= 0; p--) {
            pager.setCurrentItem(p);
            // Pages 1 and 4 are expected to leave KEYCODE_A unhandled and return false; every
            // other page's key method consumes it.
            assertEquals(p != 1 && p != 4, a.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(0, KeyEvent.KEYCODE_A)));
        }
        View pop = a.findViewById(R.id.layout_today_pop);
        a.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        // Each back call sends a full down and up pair through dispatchKeyEvent; the first must
        // only hide the panel and the second must finish the activity.
        back(a);
        waitFor(() -> pop.getVisibility() == View.GONE);
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    private static void back(MainActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
