/*
 * Wraps the inflated privacy layout and keeps direct references to its five text views and its
 * LinearLayout root. Callers either inflate the layout through an inflate overload or pass an
 * already inflated view to bind. Both paths end in bind, which looks up every view once so later
 * code reads fields instead of calling findViewById.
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
 * View binding for privacy, the content of the privacy dialog.
 */
public final class PrivacyBinding implements ViewBinding {

    public final TextView btnAgree;

    public final TextView btnDisagree;

    private final LinearLayout rootView;

    public final TextView tvContent;

    public final TextView tvTitle;

    public final TextView tvWelcome;

    private PrivacyBinding(LinearLayout rootView, TextView btnAgree, TextView btnDisagree, TextView tvContent, TextView tvTitle, TextView tvWelcome) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvWelcome = tvWelcome;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached, so the caller has to add getRoot() to
     * a view hierarchy.
     */
    public static PrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The parent is passed so the root's layout params
        // come from it, and attaching happens below through addView, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivacyBinding bind(View rootView) {
        // id is reassigned before each lookup, so a failed lookup leaves the missing id here for
        // the error below. For example, if btnAgree and btnDisagree are found but tvContent is
        // not, the message names tvContent.
        int id;
        id = R.id.btnAgree;
        TextView btnAgree = (TextView) rootView.findViewById(id);
        if (btnAgree != null) {
            id = R.id.btnDisagree;
            TextView btnDisagree = (TextView) rootView.findViewById(id);
            if (btnDisagree != null) {
                id = R.id.tvContent;
                TextView tvContent = (TextView) rootView.findViewById(id);
                if (tvContent != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) rootView.findViewById(id);
                    if (tvTitle != null) {
                        id = R.id.tvWelcome;
                        TextView tvWelcome = (TextView) rootView.findViewById(id);
                        if (tvWelcome != null) {
                            // The root is cast to LinearLayout, so a layout with another root type
                            // throws ClassCastException here.
                            return new PrivacyBinding((LinearLayout) rootView, btnAgree, btnDisagree, tvContent, tvTitle, tvWelcome);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
