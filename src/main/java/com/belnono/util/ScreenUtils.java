/*
 * Reads the display width and height in pixels and the density in dpi from the DisplayMetrics of
 * the given context's resources, so width and height follow the current orientation.
 */
package com.belnono.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Density in dpi, e.g. 480.
     */
    public static int getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
