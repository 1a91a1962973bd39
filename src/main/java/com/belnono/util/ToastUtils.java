package com.belnono.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具类：同一时间只显示一个 Toast
 */
public class ToastUtils {
    private static Toast toast;

    /**
     * Only one toast at a time: a new text cancels the one on screen instead of queueing behind
     * it. Must run on the main thread.
     */
    public static void showSingleToast(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Same as showSingleToast, callable from any thread.
     */
    public static void showSafeToast(final Context context, final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showSingleToast(context, text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showSingleToast(context, text);
                }
            });
        }
    }
}
