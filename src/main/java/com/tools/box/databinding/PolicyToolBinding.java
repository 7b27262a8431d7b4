/*
 * Binds the policy page layout, which holds a back image, a title text and a WebView inside a
 * LinearLayout root. inflate builds the tree detached and optionally attaches it, and bind finds
 * the three views in order and throws naming the first missing one.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.tools.box.R;
import com.tools.box.ViewIds;

/**
 * View binding for policy_tool, the agreement and privacy page.
 */
public final class PolicyToolBinding implements ViewBinding {

    public final ImageView backIv;

    private final LinearLayout rootView;

    public final TextView titleTv;

    public final WebView webView;

    private PolicyToolBinding(LinearLayout rootView, ImageView backIv, TextView titleTv, WebView webView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.titleTv = titleTv;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PolicyToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PolicyToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params, and attachToParent true without a parent
        // fails at addView.
        View root = inflater.inflate(R.layout.policy_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PolicyToolBinding bind(View rootView) {
        int id;
        // The first two ids come from ViewIds and the last from R, and each assignment to id must
        // come before its lookup so the error names the right view.
        id = ViewIds.backIv;
        ImageView backIv = (ImageView) rootView.findViewById(id);
        if (backIv != null) {
            id = ViewIds.title_tv;
            TextView titleTv = (TextView) rootView.findViewById(id);
            if (titleTv != null) {
                id = R.id.webView;
                WebView webView = (WebView) rootView.findViewById(id);
                if (webView != null) {
                    // All three views were found, and the root cast fails for any root type other
                    // than LinearLayout.
                    return new PolicyToolBinding((LinearLayout) rootView, backIv, titleTv, webView);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, in package:type/entry form,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
