/*
 * Reads the installed app's versionCode from the PackageManager by its own package name, and
 * returns 0 when that lookup throws NameNotFoundException.
 */
package com.tallanor.fushi.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {

    /** versionCode of the app's package, 0 when unknown. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
