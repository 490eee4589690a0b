// Stand-in for the Bugly crash-reporting service (com.tencent.bugly:crashreport): a remote reporting
// service is not run here, so starting it only records that the user opted in; nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String sAppId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        sAppId = appId;
    }
}
