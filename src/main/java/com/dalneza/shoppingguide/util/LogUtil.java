/*
 * Writes debug-level messages to the Android log, under the fixed tag ShoppingGuide or a tag the
 * caller gives.
 */
package com.dalneza.shoppingguide.util;

import android.util.Log;

/**
 * Debug log.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
