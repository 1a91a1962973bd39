/*
 * Static conversions: dp and sp to pixels using the display density, bytes to hex text, a bitmap
 * to packed RGB565 bytes, and a laid-out view drawn into a new bitmap.
 */
package com.belnono.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 单位、字节、图片转换
 */
public class ConvertUtils {

    /**
     * Adding 0.5 before truncating rounds non-negative values to the nearest pixel, e.g. 10 dp at
     * density 2.75 gives 27.5 + 0.5, which truncates to 28.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same rounding, but scaledDensity also reflects the user's font size setting.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Upper-case hex, two digits a byte, no separator. A null array gives "".
     */
    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff turns the signed byte into 0–255, so -1 prints as "FF" and not as a
            // sign-extended value.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Pixels row by row, two bytes each: RGB565 with the high byte first.
     */
    public static byte[] bitmap2RGB565(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds every pixel as an int at once, so memory grows with width times height.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] datas = new byte[pixels.length * 2];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Keeps the top 5 bits of red, 6 of green and 5 of blue, and drops alpha. For example,
            // 0xFFFF8040 gives 0xF800 | 0x0400 | 0x0008 = 0xFC08.
            int rgb565 = ((pixel >> 8) & 0xF800) | ((pixel >> 5) & 0x07E0) | ((pixel >> 3) & 0x001F);
            datas[i * 2] = (byte) (rgb565 >> 8);
            datas[i * 2 + 1] = (byte) rgb565;
        }
        return datas;
    }

    /**
     * Draws the view at its laid-out size.
     */
    public static Bitmap view2Bitmap(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
