package com.belnono.util;

import android.content.Context;

import java.io.File;

/**
 * 存储目录
 */
public class SDCardUtils {

    /**
     * Path of dirName inside the app's external cache directory, or inside the internal cache
     * when there is no external storage. The directory itself is not created.
     */
    public static String getSDCradCacheDir(Context context, String dirName) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, dirName).getAbsolutePath();
    }
}
