/*
 * Tests the path from the main screen's third page into DdqActivity. A click on one of that page's
 * entries must start DdqActivity with a page extra. The started screen must then list goods from
 * stubs/data/goods.tsv, chosen by field 7 of each tab-separated line. openDay drives this path and
 * returns the shown fragment's view once its list has an adapter. One test restarts the server on
 * a temporary folder holding a filtered copy of the file.
 */
package com.dalneza.shoppingguide.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalneza.shoppingguide.AppTestSupport;
import com.dalneza.shoppingguide.adapter.BaseFragmentAdapter;
import com.dalneza.shoppingguide.server.StubServer;
import com.dalneza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app35891.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DdqActivityTest extends AppTestSupport {

    /**
     * Resolved against the test's working directory; its tab-separated lines are compared with
     * what the screen shows.
     */
    private static final Path GOODS = Paths.get("stubs/data/goods.tsv");
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MainActivity main;

    private View openDay(int button, int page) {
        // Kept in the field so mainPagesKeepTheirActivity can inspect this screen after
        // DdqActivity is built.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(2);
        // Page 2 is selected first, so the clicked entry belongs to the page being shown.
        main.findViewById(button).performClick();
        // Robolectric records started activities rather than launching them, so the DDQ screen is
        // built from the intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DdqActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(page, intent.getIntExtra("page", -1));
        ViewPager pager = Robolectric.buildActivity(DdqActivity.class, intent).setup().get().findViewById(R.id.viewpager_ddq);
        // The fragment at the pager's current item, which the page extra is expected to have
        // chosen.
        View view = ((BaseFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // Waits only for an adapter, not for rows, so an empty result also returns.
        waitFor(() -> ((RecyclerView) view.findViewById(R.id.swipe_target)).getAdapter() != null);
        return view;
    }

    /** The DDQ tab's tomorrow entry opens the DDQ screen on tomorrow's goods only. */
    @Test
    public void tomorrowEntryShowsTomorrowsGoods() throws Exception {
        RecyclerView list = openDay(R.id.linear_title_ddq_to_tmr, 2).findViewById(R.id.swipe_target);
        List<String> want = Files.readAllLines(GOODS);
        // Keeps the lines whose eighth field is "2", the same value as the page extra; the file's
        // order must be the list's order.
        want.removeIf(l -> !l.split("\t")[7].equals("2"));
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(want.size(), adapter.getItemCount());
        for (int i = 0; i < want.size(); i++) {
            // Holders are created and bound directly, so every row is checked even when off
            // screen; view type 0 is used for all of them.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            // The line's second field is the title expected on screen.
            assertEquals(want.get(i).split("\t")[1], ((TextView) holder.itemView.findViewById(R.id.tv_goods_title)).getText().toString());
        }
    }

    /** The DDQ screen's pages leave the main screen's pages their own activity. */
    @Test
    public void mainPagesKeepTheirActivity() {
        openDay(R.id.linear_title_ddq_to_tmr, 2);
        ViewPager pager = main.findViewById(R.id.viewpager_main);
        // Main's first page must still report main as its activity after DdqActivity has built its
        // own pages.
        assertSame(main, ((IndexTodayNewsFragment) ((BaseFragmentAdapter) pager.getAdapter()).getItem(0)).getCurrentActivity());
    }

    /** Yesterday without goods shows the empty view. */
    @Test
    public void emptyYesterdayShowsEmptyView() throws Exception {
        List<String> goods = Files.readAllLines(GOODS);
        // Drops every line whose field 7 is "0", leaving nothing for page extra 0.
        goods.removeIf(l -> l.split("\t")[7].equals("0"));
        Files.write(tmp.newFile("goods.tsv").toPath(), goods);
        server.stop();
        // Restarted on the same port with the temporary folder as its data root, so the app reads
        // the filtered file.
        server = StubServer.start(PORT, tmp.getRoot());
        View page = openDay(R.id.linear_title_ddq_to_ytd, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.relative_empty_base).getVisibility());
        // The empty view shows and the adapter is set with zero rows, which is why openDay could
        // return.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }
}
