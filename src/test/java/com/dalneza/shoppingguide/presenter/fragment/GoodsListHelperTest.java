/*
 * Robolectric tests of the goods list screens, run against the stub server that the base class
 * starts on port 8089. They cover pull-to-refresh, loading further pages up to the total, the
 * floating counter and to-top buttons, and the error view with its retry button. Each check
 * advances the main looper with waitFor until the asynchronous HTTP answers have been delivered.
 * Views are reached through helpers imported from GoodsListsTest.
 */
package com.dalneza.shoppingguide.presenter.fragment;

import static com.dalneza.shoppingguide.ui.fragment.GoodsListsTest.list;
import static com.dalneza.shoppingguide.ui.fragment.GoodsListsTest.page;
import static com.dalneza.shoppingguide.ui.fragment.GoodsListsTest.start;
import static com.dalneza.shoppingguide.ui.fragment.GoodsListsTest.text;
import static com.dalneza.shoppingguide.ui.fragment.GoodsListsTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalneza.shoppingguide.AppTestSupport;
import com.dalneza.shoppingguide.server.StubServer;
import com.dalneza.shoppingguide.ui.activity.DdqActivity;
import com.dalneza.shoppingguide.ui.activity.MainActivity;
import com.dalneza.shoppingguide.util.HttpUtil;
import com.dataoke.shoppingguide.app35891.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsListHelperTest extends AppTestSupport {

    /**
     * Returns the main screen only once its first page has more than one title and the floating
     * total reads 60.
     */
    private static View today() {
        View today = start(MainActivity.class, null, R.id.viewpager_main);
        // The total reads 60 while page 1 holds only 20 rows, as the 40 and 60 steps in
        // nextPageUntilTotal show.
        waitFor(() -> titles(page(today, R.id.viewpager)).size() > 1 && text(today, R.id.tv_float_btn_num_total).equals("60"));
        return today;
    }

    /** Pull-to-refresh keeps the list shown, reloads page 1 and ends the refreshing state. */
    @Test
    public void refreshReloadsAndEnds() {
        View ddq = start(DdqActivity.class, null, R.id.viewpager_ddq);
        waitFor(() -> titles(ddq).size() > 1);
        // Kept to prove below that the refresh built a new adapter.
        Object old = list(ddq).getAdapter();
        SwipeToLoadLayout swipe = ddq.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        // Checked before waiting: a refresh must not swap the list for the full loading view.
        assertFalse(ddq.findViewById(R.id.linear_loading).isShown());
        waitFor(() -> !swipe.isRefreshing());
        assertNotSame(old, list(ddq).getAdapter());
        // After the refresh, the first row is again page 1's first item.
        assertEquals("Cotton T-shirt", titles(ddq).get(0));
    }

    /** Reaching the end loads the next page until total are shown, and nothing past total. */
    @Test
    public void nextPageUntilTotal() {
        View arrivals = page(today(), R.id.viewpager);
        RecyclerView list = list(arrivals);
        // Each scroll to the last row loads one more page of 20: first to 40, then to 60.
        for (int n : new int[] {40, 60}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(() -> list.getAdapter().getItemCount() == n);
        }
        // With the server down, any further page request would fail and show the error view, which
        // the asserts below would catch.
        server.stop();
        // Position 59 is the last of 60 rows; reaching it again must not ask for more.
        list.scrollToPosition(59);
        boolean[] answered = {false};
        // A request of its own to the stopped server; waiting for its failure gives any page
        // request started by the scroll time to fail as well.
        HttpUtil.get(HttpUtil.url(list.getContext(), "version"), new HttpUtil.Callback() {
            public void onSuccess(JSONObject json) {
            }
            public void onFailure(Exception e) {
                answered[0] = true;
            }
        });
        waitFor(() -> answered[0]);
        // The last title is still the 60th item and no error view appeared, so nothing was
        // requested past the total.
        assertEquals("Dark chocolate bar", titles(arrivals).get(titles(arrivals).size() - 1));
        assertFalse(arrivals.findViewById(R.id.linear_error_reload).isShown());
    }

    /** Scrolling shows current / total while moving and to-top at rest; to-top goes back to the top. */
    @Test
    public void counterAndToTop() {
        View today = today();
        RecyclerView list = list(page(today, R.id.viewpager));
        View num = today.findViewById(R.id.linear_float_btn_num);
        View toTop = today.findViewById(R.id.linear_float_btn_to_top);
        // The looper is not advanced between this call and the next two asserts, so the list is
        // still moving when they run.
        list.smoothScrollBy(0, 1200);
        assertEquals(View.VISIBLE, num.getVisibility());
        assertEquals(View.GONE, toTop.getVisibility());
        // Runs the looper until scrolling stops; at rest the counter hides and the to-top button
        // shows.
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(View.GONE, num.getVisibility());
        assertTrue(toTop.isShown());
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // The counter is 1-based: a first visible position of 5 must read "6/60".
        assertEquals(first + 1 + "/60", text(today, R.id.tv_float_btn_num_current) + "/" + text(today, R.id.tv_float_btn_num_total));
        toTop.performClick();
        // canScrollVertically(-1) is false only when nothing is left above, that is, back at the
        // top.
        waitFor(() -> !list.canScrollVertically(-1));
        assertFalse(toTop.isShown());
    }

    /** With the server stopped the error views show; after a restart their retry buttons load the lists. */
    @Test
    public void errorThenRetry() throws Exception {
        // Stopped before either screen starts, so both first loads fail.
        server.stop();
        View ddq = start(DdqActivity.class, null, R.id.viewpager_ddq);
        waitFor(() -> ddq.findViewById(R.id.linear_error_reload).isShown());
        View today = start(MainActivity.class, null, R.id.viewpager_main);
        waitFor(() -> page(today, R.id.viewpager).findViewById(R.id.linear_error_reload).isShown());
        // The same PORT lets the screens' next requests reach the new instance.
        server = StubServer.start(PORT);
        ddq.findViewById(R.id.btn_error_reload).performClick();
        page(today, R.id.viewpager).findViewById(R.id.btn_error_reload).performClick();
        // Both lists must fill from the retry clicks alone.
        waitFor(() -> titles(ddq).size() > 1 && titles(page(today, R.id.viewpager)).size() > 1);
        assertFalse(ddq.findViewById(R.id.linear_error_reload).isShown());
        assertFalse(page(today, R.id.viewpager).findViewById(R.id.linear_error_reload).isShown());
    }
}
