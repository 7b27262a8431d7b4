/*
 * Binds a title bar from a root that was already inflated elsewhere, such as an include, because
 * this class has no inflate methods. bind looks up back and then title, and keeps both alongside
 * the FrameLayout root.
 */
package com.tools.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.tools.box.R;

/**
 * View binding of the title bar title_bar_back: back and title. Included as titleBar.
 */
public final class TitleBarBackBinding implements ViewBinding {

    public final ImageView back;

    private final FrameLayout rootView;

    public final TextView title;

    private TitleBarBackBinding(FrameLayout rootView, ImageView back, TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static TitleBarBackBinding bind(View rootView) {
        // id tracks the lookup in progress, so if back is found but title is missing, the
        // exception below names title rather than back.
        int id;
        id = R.id.back;
        ImageView back = (ImageView) rootView.findViewById(id);
        if (back != null) {
            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title != null) {
                // The layout root must be a FrameLayout, otherwise this cast throws.
                return new TitleBarBackBinding((FrameLayout) rootView, back, title);
            }
        }
        // getResourceName converts the failing id to its name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
