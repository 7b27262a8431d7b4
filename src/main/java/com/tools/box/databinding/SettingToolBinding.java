/*
 * Binds the setting_tool layout, whose only held view is its FrameLayout root. bind performs no
 * child lookups, so it cannot fail on a missing view.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.tools.box.R;

/**
 * View binding for setting_tool. Its root is the fragment container ViewIds.container.
 */
public final class SettingToolBinding implements ViewBinding {

    private final FrameLayout rootView;

    private SettingToolBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, the layout params written on the XML root take no effect until the root
     * is added to a parent.
     */
    public static SettingToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the layout root itself. Attaching is done through
        // addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.setting_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingToolBinding bind(View rootView) {
        // The layout root must be a FrameLayout, otherwise this cast throws.
        return new SettingToolBinding((FrameLayout) rootView);
    }
}
