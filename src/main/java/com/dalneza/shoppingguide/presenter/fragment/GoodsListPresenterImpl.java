/*
 * Shows one day's DDQ goods through a GoodsListHelper whose query carries the views' page index as
 * ddq, starting with the "average" sort. prepare binds the views and wires retry, but passes no
 * sort group, so this list keeps its first sort. prepare must run before loadData, which asks the
 * helper for page 1.
 */
package com.dalneza.shoppingguide.presenter.fragment;

import com.dalneza.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.dalneza.shoppingguide.ui.fragment.views.RecyclerLinearViews;

/**
 * The DDQ list of one day (the views' page index: 0 yesterday, 1 today, 2 tomorrow).
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final RecyclerLinearViews views;
    private final GoodsListHelper helper;

    public GoodsListPresenterImpl(RecyclerLinearViews views) {
        this.views = views;
        // Page index 2, for example, yields the query "&ddq=2".
        helper = new GoodsListHelper("&ddq=" + views.getPageIndex(), "average");
    }

    @Override
    public void setCurrentPosition(int position) {
        helper.setCurrentPosition(position);
    }

    @Override
    public void prepare() {
        helper.bind(views.getHostActivity(), views.getRecyclerView(), views.getLinearLayoutManager(), views.getSwipeToLoadLayout(),
                views.getNetLayout(), views.getHeaderLayout(), views.getErrorLayout(), views.getEmptyLayout(), views.getFooterLayout(),
                views.getTitleText(), views.getCountText(), views.getLoadingLayout(), views);
        helper.listen(views.getRetryButton(), null);
    }

    @Override
    public void loadData(int code) {
        helper.load(code);
    }
}
