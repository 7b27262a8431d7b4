package com.tools.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.tools.box.R;

public class FragmentNewHomeToolsBindingImpl extends MuyuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 6 hold the views with ids. Slot 0 is the root LinearLayout.
        sparseIntArray.put(R.id.flupClear, 1);
        sparseIntArray.put(R.id.flupBg, 2);
        sparseIntArray.put(R.id.tarSet, 3);
        sparseIntArray.put(R.id.flupMerit, 4);
        sparseIntArray.put(R.id.flupMeritInf, 5);
        sparseIntArray.put(R.id.viewVoice, 6);
    }

    public FragmentNewHomeToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 7 must be one more than the highest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentNewHomeToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6]);
        LinearLayout rootView = (LinearLayout) bindings[0];
        this.rootLayout = rootView;
        // Clears the tag that mapBindings read. setRootTag then links this binding to root.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
