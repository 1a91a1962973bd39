package com.belnono.util;

import android.graphics.Bitmap;

/**
 * 图片处理
 */
public class BitmapUtils {

    /**
     * Scales bitmap to exactly newWidth x newHeight pixels.
     */
    public static Bitmap scaleImage(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
