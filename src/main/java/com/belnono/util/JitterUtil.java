package com.belnono.util;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * 防抖
 */
public class JitterUtil {
    private static final long INTERVAL = 1000;
    private static final SparseArray<Long> lastTimes = new SparseArray<>();

    /**
     * True when the last accepted call with this id is at least 1 s ago (or there was none);
     * only accepted calls restart the interval.
     */
    public static boolean fangDou(int id) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastTimes.get(id);
        if (last != null && now - last < INTERVAL) {
            return false;
        }
        lastTimes.put(id, now);
        return true;
    }
}
