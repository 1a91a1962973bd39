package com.belnono.util;

import android.view.View;

/**
 * 防止重复点击
 */
public class OclickUtils {

    /**
     * Disables view at once and enables it again after time ms.
     */
    public static void setTimeClick(final View view, long time) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, time);
    }
}
