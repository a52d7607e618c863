package com.dalneza.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of the DDQ goods list.
 */
public interface GoodsListPresenter {
    void setCurrentPosition(int position);

    void prepare();

    void loadData(int code);
}
