package com.evnorix.kangchi.utils;

import android.content.Context;

/**
 * Facts about the installed app.
 */
public class CommonUtil {

    /** The versionName of the manifest, e.g. "1.0.0"; "" when it cannot be read. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
