/*
 * Passes info and error messages unchanged to android.util.Log under the caller's tag.
 */
package com.belnono.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
