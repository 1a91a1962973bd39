/*
 * Shows one short toast per call, without cancelling any toast already on screen.
 */
package com.belnono.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 简单 Toast
 */
public class ToastUtil {

    public static void getToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
