package com.dalneza.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of the new arrivals list.
 */
public interface NewsArrivalPresenter {
    void updateCurrentPosition(int position);

    void initView();

    void loadData(int code);
}
