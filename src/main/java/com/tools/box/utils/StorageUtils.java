package com.tools.box.utils;

import android.os.Environment;

public final class StorageUtils {

    private StorageUtils() {
    }

    /** The root of the shared external storage, e.g. /storage/emulated/0. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
