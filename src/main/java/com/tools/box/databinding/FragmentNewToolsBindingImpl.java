package com.tools.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import com.tools.box.R;

public class FragmentNewToolsBindingImpl extends FragmentMutyToolsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 8 hold the views with ids. Slot 0 is the root FrameLayout.
        sparseIntArray.put(R.id.ivBackground, 1);
        sparseIntArray.put(R.id.titleBar, 2);
        sparseIntArray.put(R.id.btnEat, 3);
        sparseIntArray.put(R.id.btnDraw, 4);
        sparseIntArray.put(R.id.btnTextLoop, 5);
        sparseIntArray.put(R.id.btnTips, 6);
        sparseIntArray.put(R.id.btnCalculator, 7);
        sparseIntArray.put(R.id.btnBackground, 8);
    }

    public FragmentNewToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 9 must be one more than the highest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentNewToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included title bar is a plain layout: its root is found by the include's id and bound
        // with the title bar's view binding.
        super(bindingComponent, root, 0, (Button) bindings[8], (Button) bindings[7], (Button) bindings[4], (Button) bindings[3], (Button) bindings[5], (Button) bindings[6], (ImageView) bindings[1], (bindings[2] != null) ? TitleBarIvBackBinding.bind((View) bindings[2]) : null);
        FrameLayout rootView = (FrameLayout) bindings[0];
        this.rootLayout = rootView;
        // Clears the tag that mapBindings read. setRootTag then links this binding to root.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
