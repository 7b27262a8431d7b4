/*
 * Maps tool names to screens. Each dispatch method builds one Intent and hands it, with a fixed
 * tool name, to open, which starts it only on an exact match. Eight Intents name activities of
 * this app by class, and the fifth asks the system for its display settings screen. The nine names
 * all differ, so for any given name at most one of the nine calls starts anything.
 */
package com.tools.box.share;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.tools.box.tools.ColorPickerActivity;
import com.tools.box.tools.CompassActivity;
import com.tools.box.tools.DrawActivity;
import com.tools.box.tools.LevelActivity;
import com.tools.box.tools.PictureCompressActivity;
import com.tools.box.tools.PictureWaterActivity;
import com.tools.box.tools.QRCodeActivity;
import com.tools.box.tools.VibratorActivity;

/**
 * The tool buttons' dispatch: every button calls all nine methods with its name, and the one whose
 * tool has that name opens it.
 */
public class ShareTargets {

    public static void dispatchFirst(Activity activity, String name) {
        open(activity, name, "指南针", new Intent(activity, CompassActivity.class));
    }

    public static void dispatchSecond(Activity activity, String name) {
        open(activity, name, "水平仪", new Intent(activity, LevelActivity.class));
    }

    public static void dispatchThird(Activity activity, String name) {
        open(activity, name, "简易画板", new Intent(activity, DrawActivity.class));
    }

    public static void dispatchFourth(Activity activity, String name) {
        open(activity, name, "振动器", new Intent(activity, VibratorActivity.class));
    }

    public static void dispatchFifth(Activity activity, String name) {
        // Implicit Intent: the system picks whichever activity handles the display settings
        // action; it is not a class in this app.
        open(activity, name, "系统界面调节工具", new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }

    public static void dispatchSixth(Activity activity, String name) {
        open(activity, name, "二维码生成", new Intent(activity, QRCodeActivity.class));
    }

    public static void dispatchSeventh(Activity activity, String name) {
        open(activity, name, "图片水印", new Intent(activity, PictureWaterActivity.class));
    }

    public static void dispatchEighth(Activity activity, String name) {
        open(activity, name, "图片取色", new Intent(activity, ColorPickerActivity.class));
    }

    public static void dispatchNinth(Activity activity, String name) {
        open(activity, name, "图片压缩", new Intent(activity, PictureCompressActivity.class));
    }

    /**
     * Calling equals on tool keeps a null name from throwing, so a null or unknown name opens
     * nothing. The match is exact, so a stray space makes it fail. The Intent is built whether or
     * not it is used.
     */
    private static void open(Activity activity, String name, String tool, Intent intent) {
        if (tool.equals(name)) {
            activity.startActivity(intent);
        }
    }
}
