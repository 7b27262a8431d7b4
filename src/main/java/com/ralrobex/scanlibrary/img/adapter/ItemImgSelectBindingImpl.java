package com.ralrobex.scanlibrary.img.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.ralrobex.scanlibrary.R;

public class ItemImgSelectBindingImpl extends ItemImgSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    private final FrameLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 5 hold the views with ids. Slot 0 is the root FrameLayout.
        sparseIntArray.put(R.id.imageLayout, 1);
        sparseIntArray.put(R.id.itemImg, 2);
        sparseIntArray.put(R.id.fromSource, 3);
        sparseIntArray.put(R.id.sizeText, 4);
        sparseIntArray.put(R.id.selectIcon, 5);
    }

    public ItemImgSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 6 must be one more than the highest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so binding only resets the dirty flags.
            this.mDirtyFlags = 0L;
        }
    }

    private ItemImgSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        FrameLayout rootView = (FrameLayout) bindings[0];
        this.rootLayout = rootView;
        // Clears the tag that mapBindings read. setRootTag then links this binding to root.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
