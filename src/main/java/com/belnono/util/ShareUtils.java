package com.belnono.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图分享
 */
public class ShareUtils {

    /**
     * Saves bitmap as a PNG in the cache folder "share" and opens the system share chooser for it.
     */
    public static void showShareDialog(Activity activity, Bitmap bitmap) {
        File dir = new File(SDCardUtils.getSDCradCacheDir(activity, "share"));
        dir.mkdirs();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, IntentUtils.getUriForFile(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Shares topView with contentView (may be null) below it. A ScrollView is captured with its
     * whole content, not only the visible part.
     */
    public static void showShareDialog(Activity activity, View topView, View contentView) {
        Bitmap bitmap = getViewBitmap(topView);
        if (contentView != null) {
            bitmap = combineBottomeBitmap(bitmap, getViewBitmap(contentView));
        }
        showShareDialog(activity, bitmap);
    }

    private static Bitmap getViewBitmap(View view) {
        if (view instanceof ScrollView && ((ScrollView) view).getChildCount() > 0) {
            return ConvertUtils.view2Bitmap(((ScrollView) view).getChildAt(0));
        }
        return ConvertUtils.view2Bitmap(view);
    }

    /**
     * Draws topBitmap over the top-left corner of background; the size of background is kept.
     */
    public static Bitmap combineTopBitmap(Bitmap background, Bitmap topBitmap) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(topBitmap, 0, 0, null);
        return result;
    }

    /**
     * Puts second below first, both left-aligned; the width is the wider of the two.
     */
    public static Bitmap combineBottomeBitmap(Bitmap first, Bitmap second) {
        int width = Math.max(first.getWidth(), second.getWidth());
        Bitmap result = Bitmap.createBitmap(width, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }
}
