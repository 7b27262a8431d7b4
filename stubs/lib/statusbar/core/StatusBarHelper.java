/*
 * A small replacement, written for this project, of an outside status-bar helper library (which no
 * Maven Central package serves). It keeps only the members that the app calls. The colours passed
 * in are theme attr ids (as R.attr.appbarColor) and are resolved through the activity's theme when
 * apply() runs.
 */
package lib.statusbar.core;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBarHelper {

    private final Activity activity;
    private boolean fitsSystemWindows;
    private int statusBarColorAttr;
    private int navigationBarColorAttr;
    private boolean lightStatusBar;
    private boolean hideBars;
    private boolean fullScreen;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper create(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /** When true, the content view fits the system windows (it is laid out below the status bar). */
    public StatusBarHelper setTransparent(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    /** A theme attr id (or, failing that, a colour resource id) for the status bar. */
    public StatusBarHelper setStatusBarColor(int colorAttr) {
        this.statusBarColorAttr = colorAttr;
        return this;
    }

    /** A theme attr id (or, failing that, a colour resource id) for the navigation bar. */
    public StatusBarHelper setBackgroundColor(int colorAttr) {
        this.navigationBarColorAttr = colorAttr;
        return this;
    }

    /** True gives dark status-bar icons, for a light status-bar colour. */
    public StatusBarHelper setLightStatusBar(boolean lightStatusBar) {
        this.lightStatusBar = lightStatusBar;
        return this;
    }

    /** Hides the status and navigation bars; a swipe shows them for a moment. */
    public StatusBarHelper hideBars() {
        this.hideBars = true;
        return this;
    }

    /** True lays the window out over the whole screen (FLAG_FULLSCREEN). */
    public StatusBarHelper setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        if (statusBarColorAttr != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(resolveColor(statusBarColorAttr));
        }
        if (navigationBarColorAttr != 0) {
            window.setNavigationBarColor(resolveColor(navigationBarColorAttr));
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        if (lightStatusBar) {
            controller.setAppearanceLightStatusBars(true);
        }
        if (hideBars) {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    private int resolveColor(int id) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(id, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            return ContextCompat.getColor(activity, value.resourceId);
        }
        return ContextCompat.getColor(activity, id);
    }
}
