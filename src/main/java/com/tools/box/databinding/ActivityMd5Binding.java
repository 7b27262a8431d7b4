/*
 * Binds the MD5 screen layout by inflating it detached, optionally attaching it, and then finding
 * the title bar, two buttons and two text fields by id. bind checks each view in a fixed order and
 * throws as soon as one is missing, so it returns a holder only when every field is non-null.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.tools.box.R;

/**
 * View binding for activity_md5, the MD5 screen.
 */
public final class ActivityMd5Binding implements ViewBinding {

    /**
     * Holds a binding of the included title bar layout, not the raw view, and is built only after
     * all other views are found.
     */
    public final TitleBarBackButtonBinding actionLayout;

    public final Button clearButton;

    public final Button generateButton;

    public final EditText inputEditText;

    public final EditText outputEditText;

    private final LinearLayout rootView;

    private ActivityMd5Binding(LinearLayout rootView, TitleBarBackButtonBinding actionLayout, Button clearButton, Button generateButton, EditText inputEditText, EditText outputEditText) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.clearButton = clearButton;
        this.generateButton = generateButton;
        this.inputEditText = inputEditText;
        this.outputEditText = outputEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMd5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMd5Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false argument stops the inflater attaching, which is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_md5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMd5Binding bind(View rootView) {
        int id;
        // id tracks the view being looked up, so the exception names the first one that failed; if
        // only generateButton is missing, the message carries generateButton's resource name.
        id = R.id.actionLayout;
        View actionLayout = rootView.findViewById(id);
        if (actionLayout != null) {
            id = R.id.clearButton;
            Button clearButton = (Button) rootView.findViewById(id);
            if (clearButton != null) {
                id = R.id.generateButton;
                Button generateButton = (Button) rootView.findViewById(id);
                if (generateButton != null) {
                    id = R.id.inputEditText;
                    EditText inputEditText = (EditText) rootView.findViewById(id);
                    if (inputEditText != null) {
                        id = R.id.outputEditText;
                        EditText outputEditText = (EditText) rootView.findViewById(id);
                        if (outputEditText != null) {
                            TitleBarBackButtonBinding bindingActionLayout = TitleBarBackButtonBinding.bind(actionLayout);
                            return new ActivityMd5Binding((LinearLayout) rootView, bindingActionLayout, clearButton, generateButton, inputEditText, outputEditText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and getResourceName turns the numeric id into
        // a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
