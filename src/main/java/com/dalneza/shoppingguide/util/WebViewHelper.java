package com.dalneza.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

public class WebViewHelper {

    /**
     * On a cart page the back-to-cart control and its text hide; on any other page they show, so
     * the user can get back to the cart.
     */
    public static void handlePageStarted(Activity activity, String url, AdvancedWebView webView,
                                         LinearLayout reloadBase, TextView fix) {
        boolean cart = url.contains("h5.m.taobao.com/mlapp/cart.html") || url.contains("h5.m.taobao.com/awp/base/cart.html");
        int visibility = cart ? View.GONE : View.VISIBLE;
        reloadBase.setVisibility(visibility);
        fix.setVisibility(visibility);
    }
}
