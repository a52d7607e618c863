/*
 * Shows the newest goods through a GoodsListHelper with no filter and the "latest" sort. initView
 * binds the views with no loading or empty view, so the helper shows neither. It passes no retry
 * button or sort group to listen; instead, the error layout's reload button asks the views to
 * reload. initView must run before loadData.
 */
package com.dalneza.shoppingguide.presenter.fragment;

import android.view.View;

import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.dalneza.shoppingguide.ui.fragment.views.RecyclerRefreshViews;

/**
 * The new arrivals, newest first. Retry after an error reloads the whole today page.
 */
public class NewsArrivalPresenterImpl implements NewsArrivalPresenter {

    private final RecyclerRefreshViews views;
    private final GoodsListHelper helper = new GoodsListHelper("", "latest");

    public NewsArrivalPresenterImpl(RecyclerRefreshViews views) {
        this.views = views;
    }

    @Override
    public void updateCurrentPosition(int position) {
        helper.setCurrentPosition(position);
    }

    @Override
    public void initView() {
        helper.bind(views.getHostActivity(), views.getRecyclerView(), views.getLayoutManager(), views.getSwipeToLoadLayout(),
                null, null, views.getErrorLayout(), views.getHeaderLayout(), views.getFooterLayout(),
                views.getTitleText(), views.getCountText(), views.getLoadingLayout(), views);
        // With both arguments null, only scrolling and the to-top view get listeners here.
        helper.listen(null, null);
        views.getErrorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.reload();
            }
        });
    }

    @Override
    public void loadData(int code) {
        helper.load(code);
    }
}
