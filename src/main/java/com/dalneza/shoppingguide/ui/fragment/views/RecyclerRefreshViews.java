/*
 * Contract for a swipe-refresh list screen. It exposes the activity, recycler view, header,
 * footer, loading and error layouts, title and count texts, and divider, and lets callers trigger
 * reload().
 */
package com.dalneza.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerRefreshViews {

    /**
     * 获得 activity
     */
    Activity getHostActivity();

    /**
     * 获得 rv
     */
    RecyclerView getRecyclerView();

    /**
     * 获得 swipe
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * header layout
     */
    RelativeLayout getHeaderLayout();

    /**
     * footer layout
     */
    LinearLayout getFooterLayout();

    /**
     * title 文本
     */
    TextView getTitleText();

    /**
     * count 文本
     */
    TextView getCountText();

    /**
     * loading layout
     */
    LinearLayout getLoadingLayout();

    /**
     * 分割线
     */
    View getDividerView();

    /**
     * 错误 layout
     */
    LinearLayout getErrorLayout();

    /**
     * Reload request; what it loads is left entirely to the implementer.
     */
    void reload();

    /**
     * Grid layout manager for the list, even though getRecyclerView() is typed as a plain
     * RecyclerView.
     */
    GridLayoutManager getLayoutManager();
}
