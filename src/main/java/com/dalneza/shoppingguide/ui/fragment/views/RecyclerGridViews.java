/*
 * Contract through which a swipe-refresh grid list screen exposes its activity, tag and widgets,
 * such as the header, empty, footer and loading layouts and a retry button. getActivity() and
 * getTag() match the methods on Fragment, whose getActivity() returns a subclass of Activity, so a
 * Fragment implementer inherits both.
 */
package com.dalneza.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalneza.shoppingguide.ui.widget.BetterRecyclerView;

public interface RecyclerGridViews {

    /**
     * activity
     */
    Activity getActivity();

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

    /**
     * title
     */
    TextView getTitleText();

    /**
     * subtitle
     */
    TextView getSubtitleText();

    /**
     * empty layout
     */
    LinearLayout getEmptyLayout();

    /**
     * footer layout loading layout
     */
    LinearLayout getFooterLayout();

    /**
     * loading layout
     */
    LinearLayout getLoadingLayout();

    /**
     * retry btn
     */
    Button getRetryButton();
}
