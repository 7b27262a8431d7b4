package com.tools.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.tools.box.R;

public class ActivityRunLayoutBindingImpl extends ActivityRunningBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 4 hold the views with ids. Slot 0 is the root LinearLayout.
        sparseIntArray.put(R.id.titleBar, 1);
        sparseIntArray.put(R.id.runAnimView, 2);
        sparseIntArray.put(R.id.tvStepCount, 3);
        sparseIntArray.put(R.id.bottomAnimView, 4);
    }

    public ActivityRunLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 5 must be one more than the highest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityRunLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included title bar is a plain layout: its root is found by the include's id and bound
        // with the title bar's view binding.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (LottieAnimationView) bindings[2], (bindings[1] != null) ? TitleBarIvBackBinding.bind((View) bindings[1]) : null, (TextView) bindings[3]);
        LinearLayout rootView = (LinearLayout) bindings[0];
        this.rootLayout = rootView;
        // Clears the tag that mapBindings read. setRootTag then links this binding to root.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
