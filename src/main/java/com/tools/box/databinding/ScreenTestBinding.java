/*
 * Binds the screen_test layout, a FrameLayout root holding messageView, which is looked up once so
 * callers reach it as a field. Both inflate overloads inflate the layout detached and then go
 * through bind.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.tools.box.R;

/**
 * View binding for screen_test. messageView fills the screen and takes the taps.
 */
public final class ScreenTestBinding implements ViewBinding {

    public final TextView messageView;

    private final FrameLayout rootView;

    private ScreenTestBinding(FrameLayout rootView, TextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ScreenTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so bind receives the layout's own root rather than
        // the parent. The root is attached afterwards through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.screen_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScreenTestBinding bind(View rootView) {
        int id;
        id = R.id.messageView;
        TextView messageView = (TextView) rootView.findViewById(id);
        if (messageView != null) {
            // The layout root must be a FrameLayout, otherwise this cast throws.
            return new ScreenTestBinding((FrameLayout) rootView, messageView);
        }
        // Reached only when messageView is absent. The thrown message carries that id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
