package com.tools.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class ActivityMainToolsBindingImpl extends ActivityToolsMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout rootLayout;

    public ActivityMainToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 1 must be one more than the highest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityMainToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        FrameLayout rootView = (FrameLayout) bindings[0];
        this.rootLayout = rootView;
        // Clears the tag that mapBindings read. setRootTag then links this binding to root.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
