/*
 * Actions of the personal page: showing cache and version info, clearing the cache, sharing, the
 * update check and opening entry pages.
 */
package com.dalneza.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of the personal page.
 */
public interface PersonalPresenter {
    void refreshInfo();

    void clearCache();

    void shareApp();

    void checkUpdate();

    void openPage(int code);

    void openShopPage(int code);
}
