package com.tools.box.utils;

import android.app.Activity;

/**
 * Runs doInBackground on a new thread, then onPostExecute on the activity's UI thread.
 */
public abstract class ActivityTask {

    private final Activity activity;

    public ActivityTask(Activity activity) {
        this.activity = activity;
    }

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public void execute() {
        new Thread(() -> {
            doInBackground();
            activity.runOnUiThread(this::onPostExecute);
        }).start();
    }
}
