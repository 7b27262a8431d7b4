/*
 * Binds the single WebView of the "what to eat" page. inflate builds the tree and calls bind,
 * which finds the web view by id or throws a NullPointerException naming the id.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.tools.box.R;

/**
 * View binding for activity_eat: the web view of the "what to eat" page.
 */
public final class ActivityEatBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final WebView webView;

    private ActivityEatBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEatBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityEatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true. Without attaching, it still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_eat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEatBinding bind(View rootView) {
        int id;
        id = R.id.webView;
        WebView webView = (WebView) rootView.findViewById(id);
        if (webView != null) {
            // The layout root must be a FrameLayout, otherwise this cast throws.
            return new ActivityEatBinding((FrameLayout) rootView, webView);
        }
        // Only one lookup happens, so the id named here is always R.id.webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
