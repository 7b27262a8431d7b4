/*
 * Plain holder for one installed app's icon, name, package name, version name, APK path, size and
 * user-app flag. Every field starts as null, 0 or false until its setter is called, and nothing
 * here checks or converts the values.
 */
package com.tools.box.model;

import android.graphics.drawable.Drawable;

/** One installed app as AppActivity lists it. */
public class AppInfo {

    private Drawable icon;
    private String name;
    private String packageName;
    private String versionName;
    private String apkPath;
    private long size;
    private boolean userApp;

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Stores the given Drawable object itself, so later changes to that object show through
     * getIcon.
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }
}
