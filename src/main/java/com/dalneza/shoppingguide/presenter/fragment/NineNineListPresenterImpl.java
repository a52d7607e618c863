/*
 * Shows one tag's 9.9 goods through a GoodsListHelper whose query carries the URL-encoded tag. The
 * sort starts as "average" and then follows the views' radio group. prepare binds the views and
 * wires retry and sorting, and must come before loadData, which starts page 1. No empty view is
 * passed, so an empty answer shows none.
 */
package com.dalneza.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.dalneza.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.dalneza.shoppingguide.ui.fragment.views.RadioRecyclerGridViews;

/**
 * The 9.9 list of one tag, sorted by the views' radio group.
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {

    private final RadioRecyclerGridViews views;
    private final GoodsListHelper helper;

    public NineNineListPresenterImpl(RadioRecyclerGridViews views) {
        this.views = views;
        helper = new GoodsListHelper("&tag=" + Uri.encode(views.getCategoryTag()), "average");
    }

    @Override
    public void setCurrentPosition(int position) {
        helper.setCurrentPosition(position);
    }

    @Override
    public void prepare() {
        helper.bind(views.getHostActivity(), views.getRecyclerView(), views.getLayoutManager(), views.getSwipeToLoadLayout(),
                views.getNetLayout(), null, views.getErrorLayout(), views.getHeaderLayout(), views.getTopLayout(),
                views.getTitleText(), views.getCountText(), views.getLoadingLayout(), views);
        helper.listen(views.getRetryButton(), views.getRadioGroup());
    }

    @Override
    public void loadData(int code) {
        helper.load(code);
    }
}
