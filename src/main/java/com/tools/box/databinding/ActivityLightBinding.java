/*
 * Inflates or wraps the light screen layout and finds its reading text view and included title
 * bar, failing fast if either is absent. Inflation is always detached and only optionally
 * attached, and then bind resolves the views in order and builds the holder.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.tools.box.R;

/**
 * View binding for activity_light, the light sensor screen.
 */
public final class ActivityLightBinding implements ViewBinding {

    public final TextView lightValueText;

    private final LinearLayout rootView;

    public final TitleBarBackButtonBinding titleBar;

    private ActivityLightBinding(LinearLayout rootView, TextView lightValueText, TitleBarBackButtonBinding titleBar) {
        this.rootView = rootView;
        this.lightValueText = lightValueText;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand means attachToParent true needs a non-null
        // parent, or addView fails.
        View root = inflater.inflate(R.layout.activity_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLightBinding bind(View rootView) {
        int id;
        // Reassigning id before each lookup makes the error name the first missing view; a layout
        // lacking titleBar reports titleBar's resource name.
        id = R.id.lightValueText;
        TextView lightValueText = (TextView) rootView.findViewById(id);
        if (lightValueText != null) {
            id = R.id.titleBar;
            View titleBar = rootView.findViewById(id);
            if (titleBar != null) {
                TitleBarBackButtonBinding bindingTitleBar = TitleBarBackButtonBinding.bind(titleBar);
                // The cast requires the layout's root to be a LinearLayout, and any other root
                // throws ClassCastException.
                return new ActivityLightBinding((LinearLayout) rootView, lightValueText, bindingTitleBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
