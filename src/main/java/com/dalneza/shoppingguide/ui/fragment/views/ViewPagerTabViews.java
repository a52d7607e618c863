package com.dalneza.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.ui.widget.HackyViewPager;
import com.dalneza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views of a paged tab screen: top title bar, bottom indicator layout, pager, custom tab layout
 * and a grid view. It is the only view interface here that also exposes a BaseFragment.
 */
public interface ViewPagerTabViews {

    /**
     * 顶部的 title layout
     */
    LinearLayout getTopLayout();

    /**
     * title text
     */
    TextView getTitleText();

    /**
     * title icon
     */
    ImageView getIconView();

    /**
     * bottom 指示 灯 layout
     */
    LinearLayout getBottomLayout();

    /**
     * activity
     */
    Activity getCurrentActivity();

    /**
     * fragment
     */
    BaseFragment getFragment();

    /**
     * view pager
     */
    HackyViewPager getViewPager();

    /**
     * 自定义 tab layout
     */
    CustomTabLayout getTabLayout();

    /**
     * grid view
     */
    GridView getGridView();
}
