/*
 * Binds the phone lookup layout by finding the input field, query button, two result text views
 * and the included toolbar, and wraps them in a final holder. inflate builds the view tree
 * detached and optionally adds it to a parent before calling bind. bind stops at the first absent
 * view and throws with its name.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.tools.box.R;
import com.tools.box.ViewIds;

/**
 * View binding for activity_phone, the phone number lookup screen.
 */
public final class ActivityPhoneBinding implements ViewBinding {

    public final TextView attributionText;

    public final TextView carrierText;

    public final EditText phoneInput;

    public final Button queryButton;

    private final LinearLayout rootView;

    /**
     * Binding of the included toolbar layout rather than the bare toolbar view.
     */
    public final TitleBarBackButtonBinding toolbar;

    private ActivityPhoneBinding(LinearLayout rootView, TextView attributionText, TextView carrierText, EditText phoneInput, Button queryButton, TitleBarBackButtonBinding toolbar) {
        this.rootView = rootView;
        this.attributionText = attributionText;
        this.carrierText = carrierText;
        this.phoneInput = phoneInput;
        this.queryButton = queryButton;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout params without
        // attaching, and addView below attaches only when asked.
        View root = inflater.inflate(R.layout.activity_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and the first null drops straight to the throw; a missing
     * phoneInput skips the queryButton and toolbar lookups.
     */
    public static ActivityPhoneBinding bind(View rootView) {
        int id;
        id = R.id.attributionText;
        TextView attributionText = (TextView) rootView.findViewById(id);
        if (attributionText != null) {
            id = R.id.carrierText;
            TextView carrierText = (TextView) rootView.findViewById(id);
            if (carrierText != null) {
                id = R.id.phoneInput;
                EditText phoneInput = (EditText) rootView.findViewById(id);
                if (phoneInput != null) {
                    id = R.id.queryButton;
                    Button queryButton = (Button) rootView.findViewById(id);
                    if (queryButton != null) {
                        // Unlike the other lookups this id comes from ViewIds, and the view found
                        // is handed to the title bar binding.
                        id = ViewIds.toolbar;
                        View toolbar = rootView.findViewById(id);
                        if (toolbar != null) {
                            TitleBarBackButtonBinding bindingToolbar = TitleBarBackButtonBinding.bind(toolbar);
                            // Every lookup succeeded here, and the cast requires the root to be a
                            // LinearLayout.
                            return new ActivityPhoneBinding((LinearLayout) rootView, attributionText, carrierText, phoneInput, queryButton, bindingToolbar);
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup's id, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
