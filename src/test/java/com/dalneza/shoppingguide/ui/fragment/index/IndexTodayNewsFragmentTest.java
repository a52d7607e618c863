/*
 * Tests the today page, page 0 of MainActivity, through the fragment's own getters: its category
 * tabs and the grid panel that mirrors them, its error layout when the server is down, and the
 * static views it and IndexNineNineFragment hand out until the activity is destroyed. start keeps
 * the controller so a test can drive the lifecycle later.
 */
package com.dalneza.shoppingguide.ui.fragment.index;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dalneza.shoppingguide.AppTestSupport;
import com.dalneza.shoppingguide.adapter.BaseFragmentAdapter;
import com.dalneza.shoppingguide.server.StubServer;
import com.dalneza.shoppingguide.ui.activity.MainActivity;
import com.dataoke.shoppingguide.app35891.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayNewsFragmentTest extends AppTestSupport {

    private ActivityController<MainActivity> controller;
    private IndexTodayNewsFragment f;
    private ViewGroup tabs;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        f = (IndexTodayNewsFragment) ((BaseFragmentAdapter) ((ViewPager) a.findViewById(R.id.viewpager_main)).getAdapter()).getItem(0);
        // The tab layout keeps its tabs in one child strip, so tabs.getChildAt(i) is tab i.
        tabs = (ViewGroup) f.getTabLayout().getChildAt(0);
    }

    /** A tab per category after "New"; picking a page in the panel shows it and closes the panel. */
    @Test
    public void panelPicksACategoryPage() {
        start();
        waitFor(() -> tabs.getChildCount() == 5);
        // New is always first, and the other tabs follow in the server's category order.
        assertEquals(List.of("New", "Women", "Men", "Food", "Home"), texts(tabs));
        View pop = f.getView().findViewById(R.id.layout_today_pop);
        f.getView().findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = pop.findViewById(R.id.grid_today_deploy_pop);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(grid.getAdapter().getItem(i));
        }
        // The grid items must match the tab texts in the same order; a List of Object can equal a
        // List of String because List.equals compares only the elements.
        assertEquals(texts(tabs), names);
        assertTrue(pop.isShown());
        // Clicking position 2 picks the third name, Men, so the pager must move to page 2 and
        // select that tab.
        grid.performItemClick(null, 2, 2);
        waitFor(() -> pop.getVisibility() == View.GONE);
        assertEquals(2, f.getViewPager().getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
    }

    /** Without the server the page's error layout shows; its retry, with the server back, builds the tabs. */
    @Test
    public void errorLayoutRetries() throws Exception {
        server.stop();
        start();
        View error = f.getTopLayout();
        waitFor(error::isShown);
        // With the server stopped before start, the category request fails and only the New tab is
        // built, one child.
        assertEquals(1, tabs.getChildCount());
        // The new server listens on the same PORT and is stored back in the inherited field, so
        // the retry's request reaches it.
        server = StubServer.start(PORT);
        error.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> tabs.getChildCount() == 5 && error.getVisibility() == View.GONE);
    }

    /** Once the screen is destroyed, the pages' static getters hand out none of their views. */
    @Test
    public void destroyReleasesViews() {
        start();
        waitFor(() -> tabs.getChildCount() == 5);
        assertNotNull(IndexTodayNewsFragment.getFloatButtonLayout());
        // Drives pause, stop and destroy in order, as the system does when the screen is closed.
        controller.pause().stop().destroy();
        // Null results after destroy mean the static fields were cleared, so no getter hands out
        // views of the destroyed screen.
        assertNull(IndexTodayNewsFragment.getFloatButtonLayout());
        assertNull(IndexTodayNewsFragment.getCurrentNumText());
        assertNull(IndexNineNineFragment.getFloatButton());
    }
}
