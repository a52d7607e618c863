package com.dalneza.shoppingguide;

import android.app.Application;

/**
 * The app's Application; the utils that need a context without an Activity take this one.
 */
public class ShoppingGuideApplication extends Application {

    private static ShoppingGuideApplication instance;

    public static ShoppingGuideApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
