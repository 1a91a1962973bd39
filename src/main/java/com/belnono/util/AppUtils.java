/*
 * Static helpers that read facts about the running app (process name, version code, version name
 * and status bar height) and start the system installer for an APK file. Each reader falls back to
 * a fixed value (the package name, 0 or "") when the system gives no answer. getPackageInfo is the
 * shared lookup behind both version readers.
 */
package com.belnono.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;
import java.util.List;

/**
 * 应用信息与安装
 */
public class AppUtils {

    /**
     * Name of the process with id pid; the package name when the system lists no such process.
     */
    public static String getProcessName(Context context, int pid) {
        // If am is null the list is null and the loop is skipped.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        // Reached both when no process list is available and when no entry has a matching pid.
        return context.getPackageName();
    }

    /**
     * Flags 0 ask only for the basic package info. Returns null, after printing the trace, when
     * the app's own package is not found.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 0 when unknown.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // getLongVersionCode combines the major and minor version codes into a long; the int cast
        // keeps only the low 32 bits.
        return packageInfo == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(packageInfo);
    }

    /**
     * "" when unknown.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null || packageInfo.versionName == null ? "" : packageInfo.versionName;
    }

    /**
     * Status bar height in px from the system dimen, 0 when the system has none.
     */
    public static int getStatusBarByResId(Context context) {
        // Looks up the platform's own dimen by name; getIdentifier returns 0 when no such resource
        // exists.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Opens the system installer for apkFile; does nothing for a null file.
     */
    public static void installApp(Context context, File apkFile) {
        if (apkFile == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is passed as a FileProvider content Uri, and the read-permission flag below
        // lets the installer open it.
        intent.setDataAndType(IntentUtils.getUriForFile(context, apkFile), "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK allows the installer to start from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
