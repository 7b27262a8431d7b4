/*
 * Binds the counter screen. bind looks up the count text, the three buttons and an included title
 * bar in a fixed order, then wraps the title bar's root in its own TitleBarBackBinding. The first
 * absent view stops the chain and is named in a NullPointerException. inflate builds the tree and
 * then calls bind.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.tools.box.R;

/**
 * View binding for activity_ji_shu_qi, the counter screen.
 */
public final class ActivityJiShuQiBinding implements ViewBinding {

    public final TextView countText;

    public final Button decrementButton;

    public final Button incrementButton;

    public final Button resetButton;

    private final LinearLayout rootView;

    /**
     * A nested binding for the included title bar layout rather than a single view.
     */
    public final TitleBarBackBinding titleBar;

    private ActivityJiShuQiBinding(LinearLayout rootView, TextView countText, Button decrementButton, Button incrementButton, Button resetButton, TitleBarBackBinding titleBar) {
        this.rootView = rootView;
        this.countText = countText;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.resetButton = resetButton;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityJiShuQiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityJiShuQiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because the root is added to it by
        // hand after inflation.
        View root = inflater.inflate(R.layout.activity_ji_shu_qi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityJiShuQiBinding bind(View rootView) {
        // id is updated before each lookup, so it always names the view being sought.
        int id;
        id = R.id.countText;
        TextView countText = (TextView) rootView.findViewById(id);
        if (countText != null) {
            id = R.id.decrementButton;
            Button decrementButton = (Button) rootView.findViewById(id);
            if (decrementButton != null) {
                id = R.id.incrementButton;
                Button incrementButton = (Button) rootView.findViewById(id);
                if (incrementButton != null) {
                    id = R.id.resetButton;
                    Button resetButton = (Button) rootView.findViewById(id);
                    if (resetButton != null) {
                        id = R.id.titleBar;
                        // Fetched as a plain View because its root is passed on to
                        // TitleBarBackBinding.bind.
                        View titleBar = rootView.findViewById(id);
                        if (titleBar != null) {
                            TitleBarBackBinding bindingTitleBar = TitleBarBackBinding.bind(titleBar);
                            // The cast requires the layout's root to be a LinearLayout.
                            return new ActivityJiShuQiBinding((LinearLayout) rootView, countText, decrementButton, incrementButton, resetButton, bindingTitleBar);
                        }
                    }
                }
            }
        }
        // For example, if decrementButton is missing, id still holds R.id.decrementButton here,
        // and none of the lookups after it have run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
