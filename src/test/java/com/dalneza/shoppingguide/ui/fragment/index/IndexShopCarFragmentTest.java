/*
 * Tests the cart page, page 4 of MainActivity's pager, which hosts a WebView. open waits until the
 * page loads CART, then sends a link to PAGE through the app's own WebViewClient and pushes two
 * history entries on Robolectric's ShadowWebView, so the tests have history to go back through.
 * The fields a, w, s and c keep the activity, the web view, its shadow and the app's client for
 * each test.
 */
package com.dalneza.shoppingguide.ui.fragment.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalneza.shoppingguide.AppTestSupport;
import com.dalneza.shoppingguide.ui.activity.MainActivity;
import com.dataoke.shoppingguide.app35891.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class IndexShopCarFragmentTest extends AppTestSupport {

    /**
     * CART is the start URL the page must load; PAGE is a page other than the cart.
     */
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html", PAGE = "http://h5.m.taobao.com/item.html";
    private MainActivity a;
    private WebView w;
    private ShadowWebView s;
    private WebViewClient c;

    private void open() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.viewpager_main)).setCurrentItem(4);
        w = a.findViewById(R.id.webview_shop_car);
        s = shadowOf(w);
        c = s.getWebViewClient();
        // The cart URL is loaded asynchronously, so the test polls the shadow's last loaded URL
        // before going on.
        waitFor(() -> CART.equals(s.getLastLoadedUrl()));
        c.shouldOverrideUrlLoading(w, PAGE);
        s.pushEntryToHistory(PAGE);
        s.pushEntryToHistory(PAGE + "?2");
    }

    /** The tab loads the cart, refresh reloads, off the cart a control shows that goes back to it. */
    @Test
    public void loadAndControls() {
        open();
        a.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        // The refresh control must call reload exactly once.
        assertEquals(1, s.getReloadInvocations());
        View fix = a.findViewById(R.id.tv_fix);
        // Both the plain cart URL and a second cart form with a query must count as the cart,
        // hiding the control that any other page shows.
        for (String cart : new String[]{CART, "https://h5.m.taobao.com/awp/base/cart.html?x"}) {
            c.onPageStarted(w, PAGE, null);
            assertTrue(fix.isShown());
            c.onPageStarted(w, cart, null);
            assertFalse(fix.isShown());
        }
        a.findViewById(R.id.linear_shop_car_top_load_base).performClick();
        assertEquals(CART, s.getLastLoadedUrl());
        // Going back to the cart must also clear the history, so canGoBack is false afterwards.
        assertFalse(w.canGoBack());
    }

    /** Back goes back in the web view, except once after a link to the app cart. */
    @Test
    public void backAndCartRule() {
        open();
        // Back while the page is shown is consumed, and the web view goes back from PAGE?2 to
        // PAGE.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(PAGE, w.getUrl());
        // Pushes an entry again so there is somewhere to go back to.
        s.pushEntryToHistory(PAGE + "?2");
        c.shouldOverrideUrlLoading(w, "https://h5.m.taobao.com/awp/base/cart.html?x");
        // After a link to the second cart form, the first back still calls goBack, making 1, but
        // returns false; the next returns true with goBack at 2, so the exception applies once.
        assertFalse(IndexShopCarFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));
        assertEquals(1, s.getGoBackInvocations());
        assertTrue(IndexShopCarFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));
        assertEquals(2, s.getGoBackInvocations());
    }

    /** A taobao: link opens the Taobao app only if installed. */
    @Test
    public void appSchemeLinks() {
        open();
        String url = "taobao://item?id=1";
        // Such a link is consumed even when the app is missing, and then no activity starts.
        assertTrue(c.shouldOverrideUrlLoading(w, url));
        assertNull(shadowOf(a).getNextStartedActivity());
        PackageInfo info = new PackageInfo();
        // Installing a package under this name makes the same link start an ACTION_VIEW intent
        // carrying the URL.
        info.packageName = "com.taobao.taobao";
        shadowOf(a.getPackageManager()).installPackage(info);
        assertTrue(c.shouldOverrideUrlLoading(w, url));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
