/*
 * Contract for a screen that pairs a radio group with a swipe-refresh grid list. It exposes the
 * host activity, a category tag and widgets, including top, header, loading, error and no-network
 * layouts and a retry button. Unlike RadioRecyclerExtViews, it has no empty or footer layout.
 */
package com.dalneza.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalneza.shoppingguide.ui.widget.BetterRecyclerView;

public interface RadioRecyclerGridViews {

    /**
     * activity
     */
    Activity getHostActivity();

    RadioGroup getRadioGroup();

    /**
     * Category tag as a string; the fragment tag comes separately from getTag() below.
     */
    String getCategoryTag();

    /**
     * fragment 标签
     */
    String getTag();

    /**
     * rv
     */
    BetterRecyclerView getRecyclerView();

    /**
     * swipe
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * layout manager
     */
    GridLayoutManager getLayoutManager();

    /**
     * header title layout
     */
    RelativeLayout getHeaderLayout();

    LinearLayout getTopLayout();

    /**
     * title
     */
    TextView getTitleText();

    /**
     * subtitle
     */
    TextView getCountText();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    LinearLayout getNetLayout();

    Button getRetryButton();

}
