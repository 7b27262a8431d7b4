/*
 * Gives typed access to the result screen's close button, image and result text. inflate builds
 * the view tree, and bind looks up the three views by id, failing at the first one that is absent.
 * getRoot returns the LinearLayout that was passed to bind.
 */
package com.ralrobex.scanlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ralrobex.scanlibrary.R;

/**
 * View binding for body_scan_details, the recognition result screen.
 */
public final class BodyScanDetailsBinding implements ViewBinding {

    public final Button closeButton;

    public final ImageView imageView;

    public final TextView resultTextView;

    private final LinearLayout rootView;

    private BodyScanDetailsBinding(LinearLayout rootView, Button closeButton, ImageView imageView, TextView resultTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.resultTextView = resultTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BodyScanDetailsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    public static BodyScanDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply the root's layout params.
        // When attachToParent is true, parent must be non-null, because it is added by hand.
        View root = inflater.inflate(R.layout.body_scan_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BodyScanDetailsBinding bind(View rootView) {
        // id always holds the id of the latest lookup, so a failure names exactly the view that
        // was missing.
        int id;
        id = R.id.closeButton;
        Button closeButton = (Button) rootView.findViewById(id);
        if (closeButton != null) {
            id = R.id.imageView;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.resultTextView;
                TextView resultTextView = (TextView) rootView.findViewById(id);
                if (resultTextView != null) {
                    // The cast requires the layout's root to be a LinearLayout.
                    return new BodyScanDetailsBinding((LinearLayout) rootView, closeButton, imageView, resultTextView);
                }
            }
        }
        // getResourceName gives the package-qualified name, so a missing imageView is reported by
        // its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
