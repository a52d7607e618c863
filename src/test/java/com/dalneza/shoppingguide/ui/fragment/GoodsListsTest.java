/*
 * Checks the goods lists on the today and 9.9 pages against the test data file. Static helpers go
 * from an activity's decor view to the fragment currently shown in a ViewPager, its swipe_target
 * RecyclerView and the titles of the rows laid out there. assertColumn then looks up each shown
 * title in goods.tsv and checks one column, so order, filtering and counts are all judged against
 * the same rows the test server reads.
 */
package com.dalneza.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalneza.shoppingguide.AppTestSupport;
import com.dalneza.shoppingguide.ui.activity.MainActivity;
import com.dataoke.shoppingguide.app35891.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest extends AppTestSupport {

    public static View start(Class<? extends Activity> type, Intent intent, int pager) {
        // Builds and resumes the activity, then returns the view of the page currently selected in
        // the pager with the given id.
        return page(Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView(), pager);
    }

    public static View page(View root, int pager) {
        ViewPager p = root.findViewById(pager);
        Fragment f = ((FragmentPagerAdapter) p.getAdapter()).getItem(p.getCurrentItem());
        // A fragment with no view yet gives a new empty View, so callers that poll see no titles
        // instead of failing on null.
        return f.getView() == null ? new View(root.getContext()) : f.getView();
    }

    public static RecyclerView list(View page) {
        return page.findViewById(R.id.swipe_target);
    }

    public static List<String> titles(View page) {
        List<String> t = new ArrayList<>();
        // Only rows currently laid out as children are counted, not every adapter item; the null
        // check covers a page that has no swipe_target list.
        for (int i = 0; list(page) != null && i < list(page).getChildCount(); i++) {
            t.add(text(list(page).getChildAt(i), R.id.tv_goods_title));
        }
        return t;
    }

    public static ViewGroup tabs(View root, int id) {
        // A tab view keeps its tabs in one child strip; returning that strip makes child i the tab
        // at index i.
        return (ViewGroup) ((ViewGroup) root.findViewById(id)).getChildAt(0);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertColumn(View page, int column, String value) throws Exception {
        Map<String, String> goods = new HashMap<>();
        // The path is relative to the working directory; each line is keyed by its title in column
        // 1, so if two lines share a title the later one wins.
        for (String line : Files.readAllLines(Paths.get("stubs/data/goods.tsv"))) {
            goods.put(line.split("\t")[1], line.split("\t")[column]);
        }
        for (String title : titles(page)) {
            // A shown title that is not in the file maps to null and fails, with the title as the
            // message.
            assertEquals(title, value, goods.get(title));
        }
    }

    /** The new arrivals page shows the newest goods first. */
    @Test
    public void newArrivalsNewestFirst() {
        View today = start(MainActivity.class, null, R.id.viewpager_main);
        // Waiting for more than three rows keeps the subList(0, 4) below in range while the list
        // is still loading.
        waitFor(() -> titles(page(today, R.id.viewpager)).size() > 3);
        assertEquals(Arrays.asList("Hair clips set", "Cotton pajamas", "Flannel shirt", "Kitchen knife"),
                titles(page(today, R.id.viewpager)).subList(0, 4));
    }

    /** A category tab shows only its cid and its count; the price button re-sorts it cheapest first. */
    @Test
    public void categoryOnlyItsCidAndSortsByPrice() throws Exception {
        View today = start(MainActivity.class, null, R.id.viewpager_main);
        // Five tabs means the categories have arrived: New plus one per category.
        waitFor(() -> tabs(today, R.id.custom_smart_text_tab).getChildCount() == 5);
        tabs(today, R.id.custom_smart_text_tab).getChildAt(1).performClick();
        waitFor(() -> titles(page(today, R.id.viewpager)).size() > 1);
        View women = page(today, R.id.viewpager);
        // Column 5 is the category id, so every women's row shown must have cid 1.
        assertColumn(women, 5, "1");
        assertEquals(Arrays.asList("Cotton T-shirt", "Summer dress"), titles(women).subList(0, 2));
        // 22 is more than the server's 20 goods per page, so the counter must show the total from
        // the response, not the number of rows loaded.
        assertEquals("22", text(today, R.id.tv_float_btn_num_total));
        women.findViewById(R.id.rbt_order_by_price).performClick();
        // The price sort reloads the list, so the test waits for the expected item to reach index
        // 1 rather than checking straight after the click.
        waitFor(() -> titles(women).indexOf("Ankle socks 5 pairs") == 1);
        assertColumn(women, 5, "1");
    }

    /** Each 9.9 tab shows only its tag and counts its goods. */
    @Test
    public void nineNineTabsOnlyTheirTag() throws Exception {
        // getRootView climbs from the today page to the window root, where the main tab strip is
        // found.
        View root = start(MainActivity.class, null, R.id.viewpager_main).getRootView();
        tabs(root, R.id.tab_main).getChildAt(1).performClick();
        View nine = page(root, R.id.viewpager_main);
        // Each pair is the tag expected in column 6 and the counter total for that 9.9 tab.
        String[][] tags = {{"9.9", "12"}, {"19.9", "10"}};
        for (int i = 0; i < 2; i++) {
            tabs(nine, R.id.custom_smart_text_tab).getChildAt(i).performClick();
            waitFor(() -> titles(page(nine, R.id.viewpager)).size() > 1);
            assertColumn(page(nine, R.id.viewpager), 6, tags[i][0]);
            assertEquals(tags[i][1], text(nine, R.id.tv_float_btn_num_total));
        }
    }
}
