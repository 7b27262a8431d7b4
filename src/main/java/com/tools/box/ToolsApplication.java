package com.tools.box;

import android.app.Application;

/**
 * Hands the application context to AppConfig, which also starts BooleanPreference.
 */
public class ToolsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.Companion.setAppContext(this);
    }
}
