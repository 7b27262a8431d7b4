package com.tools.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import com.tools.box.R;

public class ActivityMagnifyingBindingImpl extends ActivityMagnifyingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 2 hold the views with ids. Slot 0 is the root FrameLayout.
        sparseIntArray.put(R.id.previewContainer, 1);
        sparseIntArray.put(R.id.zoomSeekBar, 2);
    }

    public ActivityMagnifyingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 3 must be one more than the highest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMagnifyingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (SeekBar) bindings[2]);
        FrameLayout rootView = (FrameLayout) bindings[0];
        this.rootLayout = rootView;
        // Clears the tag that mapBindings read. setRootTag then links this binding to root.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
