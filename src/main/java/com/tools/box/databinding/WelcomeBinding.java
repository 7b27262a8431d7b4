/*
 * Binds the welcome layout, keeping its LinearLayout root and versionText so the screen can fill
 * in the version without another lookup. Both inflate overloads run detached and end in bind.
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
 * View binding for welcome, the launch screen.
 */
public final class WelcomeBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView versionText;

    private WelcomeBinding(LinearLayout rootView, TextView versionText) {
        this.rootView = rootView;
        this.versionText = versionText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so the returned root is the layout itself. Adding it to the
        // parent happens by hand below.
        View root = inflater.inflate(R.layout.welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WelcomeBinding bind(View rootView) {
        int id;
        id = R.id.versionText;
        TextView versionText = (TextView) rootView.findViewById(id);
        if (versionText != null) {
            // Casts the root to LinearLayout, so a layout with a different root type throws
            // ClassCastException.
            return new WelcomeBinding((LinearLayout) rootView, versionText);
        }
        // When versionText is missing, the message carries its resource name, which ends in
        // id/versionText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
