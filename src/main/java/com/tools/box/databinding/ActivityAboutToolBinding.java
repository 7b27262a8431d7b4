/*
 * Builds a typed handle on the about screen's inflated layout. inflate expands the layout resource
 * and passes the root to bind. bind looks up each required child by id and either wraps the views
 * it found or throws. The one-argument inflate delegates with no parent and no attaching. The root
 * handed to bind must be a ConstraintLayout, since bind casts it before returning it from getRoot.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

/**
 * View binding for the about screen. bind requires all six views to be present, but only backIv,
 * nameTv, titleTv and versionTv are kept as fields.
 */
public final class ActivityAboutToolBinding implements ViewBinding {

    public final ImageView backIv;

    public final TextView nameTv;

    public final TextView titleTv;

    private final ConstraintLayout rootView;

    public final TextView versionTv;

    /**
     * bind passes includeTitle and logo along with the other views it checked, but the constructor
     * keeps neither.
     */
    private ActivityAboutToolBinding(ConstraintLayout rootView, ImageView backIv, ConstraintLayout includeTitle, ImageView logo, TextView nameTv, TextView titleTv, TextView versionTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.nameTv = nameTv;
        this.titleTv = titleTv;
        this.versionTv = versionTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAboutToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout parameters;
        // adding happens separately, so passing true for attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_about_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutToolBinding bind(View rootView) {
        // id always holds the id of the current lookup, so the first null result leaves it naming
        // the missing view. For example, if logo is absent, id is still ViewIds.logo when the
        // nesting falls through to the throw.
        int id;
        id = ViewIds.backIv;
        ImageView backIv = (ImageView) rootView.findViewById(id);
        if (backIv != null) {
            id = ViewIds.include_title;
            ConstraintLayout includeTitle = (ConstraintLayout) rootView.findViewById(id);
            if (includeTitle != null) {
                id = ViewIds.logo;
                ImageView logo = (ImageView) rootView.findViewById(id);
                if (logo != null) {
                    id = ViewIds.nameTv;
                    TextView nameTv = (TextView) rootView.findViewById(id);
                    if (nameTv != null) {
                        id = ViewIds.title_tv;
                        TextView titleTv = (TextView) rootView.findViewById(id);
                        if (titleTv != null) {
                            id = ViewIds.versionTv;
                            TextView versionTv = (TextView) rootView.findViewById(id);
                            if (versionTv != null) {
                                return new ActivityAboutToolBinding((ConstraintLayout) rootView, backIv, includeTitle, logo, nameTv, titleTv, versionTv);
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
