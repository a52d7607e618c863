package com.dalneza.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of the 9.9 goods list.
 */
public interface NineNineListPresenter {
    void setCurrentPosition(int position);

    void prepare();

    void loadData(int code);
}
