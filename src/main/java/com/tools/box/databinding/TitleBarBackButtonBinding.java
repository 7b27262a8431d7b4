package com.tools.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.tools.box.R;

/**
 * View binding of the title bar title_bar_back_button: a back button and a title text. Included as
 * titleBar, actionLayout or toolbar.
 */
public final class TitleBarBackButtonBinding implements ViewBinding {

    public final ImageView backButton;

    private final FrameLayout rootView;

    public final TextView titleText;

    private TitleBarBackButtonBinding(FrameLayout rootView, ImageView backButton, TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Views are looked up in a fixed order. id keeps the last id tried, so on failure it names the
     * first view that was not found.
     */
    public static TitleBarBackButtonBinding bind(View rootView) {
        int id;
        id = R.id.backButton;
        ImageView backButton = (ImageView) rootView.findViewById(id);
        if (backButton != null) {
            id = R.id.titleText;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText != null) {
                // The layout root must be a FrameLayout, otherwise this cast throws.
                return new TitleBarBackButtonBinding((FrameLayout) rootView, backButton, titleText);
            }
        }
        // Reached only when a lookup returned null. The exception message carries that id's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
