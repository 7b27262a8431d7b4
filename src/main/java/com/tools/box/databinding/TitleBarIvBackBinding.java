/*
 * Binds the title_bar_iv_back layout from a root that was already inflated. With no inflate
 * methods here, bind is the only way in. It resolves ivBack and then tvTitle, and stops at the
 * first one missing.
 */
package com.tools.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.tools.box.R;

/**
 * View binding of the title bar title_bar_iv_back: ivBack and tvTitle. Included as titleBar.
 */
public final class TitleBarIvBackBinding implements ViewBinding {

    public final ImageView ivBack;

    private final FrameLayout rootView;

    public final TextView tvTitle;

    private TitleBarIvBackBinding(FrameLayout rootView, ImageView ivBack, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static TitleBarIvBackBinding bind(View rootView) {
        // id is updated before each findViewById, so a failure at tvTitle leaves id equal to
        // R.id.tvTitle and that name reaches the message.
        int id;
        id = R.id.ivBack;
        ImageView ivBack = (ImageView) rootView.findViewById(id);
        if (ivBack != null) {
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle != null) {
                // The layout root must be a FrameLayout, otherwise this cast throws.
                return new TitleBarIvBackBinding((FrameLayout) rootView, ivBack, tvTitle);
            }
        }
        // Built only on failure. The unchecked NullPointerException surfaces at the caller of
        // bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
