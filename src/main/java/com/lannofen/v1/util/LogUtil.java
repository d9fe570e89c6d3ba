/*
 * Logs info and error messages under one shared tag that the tests filter on.
 */
package com.lannofen.v1.util;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "lannofen";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
