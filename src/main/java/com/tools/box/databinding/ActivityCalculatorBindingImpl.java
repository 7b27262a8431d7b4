package com.tools.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.tools.box.R;

public class ActivityCalculatorBindingImpl extends ActivityCalculatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 8 hold the views with ids. Slot 0 is the root LinearLayout.
        sparseIntArray.put(R.id.titleBar, 1);
        sparseIntArray.put(R.id.genderLayout, 2);
        sparseIntArray.put(R.id.genderText, 3);
        sparseIntArray.put(R.id.heightLayout, 4);
        sparseIntArray.put(R.id.heightText, 5);
        sparseIntArray.put(R.id.weightLayout, 6);
        sparseIntArray.put(R.id.weightText, 7);
        sparseIntArray.put(R.id.calculateButton, 8);
    }

    public ActivityCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 9 must be one more than the highest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included title bar is a plain layout: its root is found by the include's id and bound
        // with the title bar's view binding.
        super(bindingComponent, root, 0, (Button) bindings[8], (LinearLayout) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (bindings[1] != null) ? TitleBarBackButtonBinding.bind((View) bindings[1]) : null, (LinearLayout) bindings[6], (TextView) bindings[7]);
        LinearLayout rootView = (LinearLayout) bindings[0];
        this.rootLayout = rootView;
        // Clears the tag that mapBindings read. setRootTag then links this binding to root.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
