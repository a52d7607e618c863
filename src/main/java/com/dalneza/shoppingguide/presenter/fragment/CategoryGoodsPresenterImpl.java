/*
 * Shows one category's goods on the today page by handing all the work to a GoodsListHelper
 * filtered by the views' category id and sorted by "average" at first. initView binds the views,
 * initListener wires retry and the sort radio group, and loadData starts page 1. initView has to
 * come before the other two, because listen and load use the recycler and activity that bind
 * stores.
 */
package com.dalneza.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.dalneza.shoppingguide.presenter.fragment.contract.CategoryGoodsPresenter;
import com.dalneza.shoppingguide.ui.fragment.views.RadioRecyclerExtViews;

/**
 * The goods of one category on the today page, sorted by the views' radio group.
 */
public class CategoryGoodsPresenterImpl implements CategoryGoodsPresenter {

    private final RadioRecyclerExtViews views;
    private final GoodsListHelper helper;

    public CategoryGoodsPresenterImpl(RadioRecyclerExtViews views) {
        this.views = views;
        // The id is URL-encoded so that characters such as & or spaces cannot break the query the
        // helper appends.
        helper = new GoodsListHelper("&cid=" + Uri.encode(views.getCategoryId()), "average");
    }

    @Override
    public void updateCurrentPosition(int position) {
        helper.setCurrentPosition(position);
    }

    @Override
    public void initView() {
        helper.bind(views.getHostActivity(), views.getRecyclerView(), views.getLayoutManager(), views.getSwipeToLoadLayout(),
                views.getNetLayout(), null, views.getErrorLayout(), views.getHeaderLayout(), views.getEmptyLayout(),
                views.getTitleText(), views.getCountText(), views.getFooterLayout(), views);
    }

    @Override
    public void initListener() {
        helper.listen(views.getRetryButton(), views.getRadioGroup());
    }

    @Override
    public void loadData(int code) {
        helper.load(code);
    }
}
