package com.belnono.util;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * 刘海屏检测
 */
public class NotchScreenUtil {
    /**
     * Top inset of the last notch found by isNotch, in px; 0 until one is found.
     */
    private static int notchHeight;

    /**
     * True when the window has a display cutout. The window must be attached for the insets to
     * be known; before that this returns false.
     */
    public static boolean isNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout == null) {
            return false;
        }
        notchHeight = cutout.getSafeInsetTop();
        return true;
    }

    public static int getHeight() {
        return notchHeight;
    }
}
