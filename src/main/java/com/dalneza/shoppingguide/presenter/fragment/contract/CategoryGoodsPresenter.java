package com.dalneza.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of the category goods list.
 */
public interface CategoryGoodsPresenter {
    void updateCurrentPosition(int position);

    void initView();

    void initListener();

    void loadData(int code);
}
