// Stand-in for Tencent Bugly's crash reporter: its reporting service cannot be reached here, and the served SDK's
// crash handler ends the whole process (under Robolectric, the host's JVM). Only the member this app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting for " + appId + " is not sent anywhere from this host");
    }
}
