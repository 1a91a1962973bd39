package com.belnono.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * 数值格式化
 */
public class DataUtils {

    /**
     * Two decimals, rounded half up, e.g. 3.218 gives "3.22".
     */
    public static String getDataFloat(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * One decimal, rounded half up, e.g. 36.56 gives "36.6".
     */
    public static String getDataFloat2(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * Cuts value down to scale decimals, e.g. scale 2 turns 1.239 into 1.23. The decimal form of
     * the float is used, so 0.29f stays 0.29.
     */
    public static float getFloatRoundFloor(int scale, float value) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.FLOOR).floatValue();
    }
}
