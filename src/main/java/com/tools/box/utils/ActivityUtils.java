package com.tools.box.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The one shared loading dialog, the soft keyboard, and saving a bitmap under external storage.
 */
public final class ActivityUtils {

    /** The dialog of the last showLoading call; whoever finishes the work dismisses it. */
    public static ProgressDialog loadingDialog;

    private ActivityUtils() {
    }

    public static void showLoading(Activity activity) {
        loadingDialog = ProgressDialog.show(activity, null, "加载中...", true, false);
    }

    public static boolean isBusy(Activity activity) {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Writes the bitmap to external storage/relDir/fileName, as PNG when the name ends in .png and
     * JPEG otherwise. Returns the file's path, or null when it cannot be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String relDir, String fileName) {
        File dir = new File(StorageUtils.getRootPath(), relDir);
        dir.mkdirs();
        File file = new File(dir, fileName);
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
