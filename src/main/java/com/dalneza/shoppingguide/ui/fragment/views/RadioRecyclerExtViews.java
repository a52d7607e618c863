/*
 * Contract a screen implements to hand over its host activity, tag, category id and widgets to
 * code that works with them without knowing the screen's class. The widgets are a radio group, a
 * swipe-refresh grid list, and header, empty, footer, loading, error and no-network layouts.
 * getTag() has the same signature as Fragment.getTag(), so a Fragment that implements this
 * interface already provides it.
 */
package com.dalneza.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalneza.shoppingguide.ui.widget.BetterRecyclerView;

public interface RadioRecyclerExtViews {

    /**
     * activity
     */
    Activity getHostActivity();

    /**
     * fragment 标签
     */
    String getTag();

    /**
     * Returns the category identifier as a string; nothing here enforces a format.
     */
    String getCategoryId();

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
     * header layout
     */
    RelativeLayout getHeaderLayout();

    /**
     * empty layout
     */
    LinearLayout getEmptyLayout();

    /**
     * title 文本
     */
    TextView getTitleText();

    /**
     * 数量文本
     */
    TextView getCountText();

    /**
     * footer layout
     */
    LinearLayout getFooterLayout();

    /**
     * 单选 group
     */
    RadioGroup getRadioGroup();

    /**
     * loading layout
     */
    LinearLayout getLoadingLayout();

    /**
     * 错误layout
     */
    LinearLayout getErrorLayout();

    /**
     * 无网络layout
     */
    LinearLayout getNetLayout();

    /**
     * 重试文本
     */
    Button getRetryButton();

    /**
     * 分割线
     */
    View getDividerView();

}
