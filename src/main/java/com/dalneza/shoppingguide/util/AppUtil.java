/*
 * Tells whether a package is installed by asking the application's PackageManager for its info.
 */
package com.dalneza.shoppingguide.util;

import android.content.pm.PackageManager;

import com.dalneza.shoppingguide.ShoppingGuideApplication;

public class AppUtil {

    /**
     * 判断手机中是否安装了某应用
     */
    public static boolean isAppInstalled(String packageName) {
        // Flags 0 asks only for basic info. Exceptions other than NameNotFoundException are not
        // caught and reach the caller.
        try {
            ShoppingGuideApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
