/*
 * String checks, plus the installed app's versionName, read from the PackageManager.
 */
package com.tallanor.fushi.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class StringUtil {

    public static boolean isEmpty(String s) {
        // Only null and zero length count as empty, so " " returns false.
        return s == null || s.length() == 0;
    }

    /** versionName of the app's package, "" when unknown. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be unset in the package, and "" is returned in that case as well as
            // on lookup failure.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
