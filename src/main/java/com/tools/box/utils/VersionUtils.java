package com.tools.box.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class VersionUtils {

    /**
     * The versionName of the app's own package, as the manifest declares it.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
