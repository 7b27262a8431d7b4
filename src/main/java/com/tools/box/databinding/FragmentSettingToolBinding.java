/*
 * Builds a typed handle on the settings fragment's inflated layout. inflate expands the layout
 * resource, optionally adds it to the parent, and passes the root to bind. bind checks seven child
 * ids in a fixed order. It either wraps the views or throws, naming the first one missing. The
 * root must be a LinearLayout, since bind casts it for getRoot.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public final class FragmentSettingToolBinding implements ViewBinding {

    public final TextView userTv;

    public final TextView feedbackTv;

    public final TextView titleTv;

    public final TextView aboutTv;

    public final TextView provcyTv;

    public final ImageView backIv;

    private final LinearLayout rootView;

    /**
     * includeTitle is required by bind, but the constructor does not keep it.
     */
    private FragmentSettingToolBinding(LinearLayout rootView, TextView aboutTv, ImageView backIv, TextView feedbackTv, ConstraintLayout includeTitle, TextView provcyTv, TextView titleTv, TextView userTv) {
        this.rootView = rootView;
        this.aboutTv = aboutTv;
        this.backIv = backIv;
        this.feedbackTv = feedbackTv;
        this.provcyTv = provcyTv;
        this.titleTv = titleTv;
        this.userTv = userTv;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentSettingToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated against the parent for its layout parameters but not attached. It
        // is added only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_setting_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingToolBinding bind(View rootView) {
        // id tracks the lookup in progress, so the first null leaves it naming the missing view.
        // For example, if provcyTv is absent, the nesting exits with id equal to ViewIds.provcyTv.
        int id;
        id = ViewIds.aboutTv;
        TextView aboutTv = (TextView) rootView.findViewById(id);
        if (aboutTv != null) {
            id = ViewIds.backIv;
            ImageView backIv = (ImageView) rootView.findViewById(id);
            if (backIv != null) {
                id = ViewIds.feedback_tv;
                TextView feedbackTv = (TextView) rootView.findViewById(id);
                if (feedbackTv != null) {
                    id = ViewIds.include_title;
                    ConstraintLayout includeTitle = (ConstraintLayout) rootView.findViewById(id);
                    if (includeTitle != null) {
                        id = ViewIds.provcyTv;
                        TextView provcyTv = (TextView) rootView.findViewById(id);
                        if (provcyTv != null) {
                            id = ViewIds.title_tv;
                            TextView titleTv = (TextView) rootView.findViewById(id);
                            if (titleTv != null) {
                                id = ViewIds.userTv;
                                TextView userTv = (TextView) rootView.findViewById(id);
                                if (userTv != null) {
                                    return new FragmentSettingToolBinding((LinearLayout) rootView, aboutTv, backIv, feedbackTv, includeTitle, provcyTv, titleTv, userTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into a resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
