package com.belnono.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动
 */
public class VibrationUtils {
    private static Vibrator vibrator;

    /**
     * Plays pattern (off/on durations in ms, starting with a pause); isRepeat loops it from the
     * start until StopVibrate.
     */
    @SuppressWarnings("deprecation")
    public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(pattern, isRepeat ? 0 : -1);
        }
    }

    public static void StopVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
