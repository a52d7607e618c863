package com.dalneza.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalneza.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Linear counterpart of the grid views. It adds a count text and separate error and no-network
 * layouts, and its empty layout is a RelativeLayout. The page index is the only non-view value it
 * exposes.
 */
public interface RecyclerLinearViews {

    /**
     * 获得activity
     */
    Activity getHostActivity();

    /**
     * 获得 rv
     */
    BetterRecyclerView getRecyclerView();

    /**
     * page index
     */
    public int getPageIndex();

    /**
     * 获得 swipe btj
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * 获得 linear layout manager
     */
    LinearLayoutManager getLinearLayoutManager();

    /**
     * header layout
     */
    RelativeLayout getHeaderLayout();

    /**
     * 空内容 layout
     */
    RelativeLayout getEmptyLayout();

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
     * 错误 layout
     */
    LinearLayout getErrorLayout();

    /**
     * 没有网络 layout
     */
    LinearLayout getNetLayout();

    /**
     * 重试按钮
     */
    Button getRetryButton();

}
