/*
 * Concrete binding for the same layout. The public constructor maps the inflated tree into an
 * eight-slot array, and the private constructor hands those slots to the superclass fields. The
 * dirty flag records whether a rebind is pending. The layout declares no variables or observables,
 * so executeBindings only clears that flag.
 */
package com.tools.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import com.tools.box.ViewIds;

public class ActivityMuYuLayoutBindingImpl extends ActivityMuYuLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so the
     * seven entries fill slots 1 to 7, which makes the array size 8.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending; every read and write holds this object's lock.
     */
    private long mDirtyFlags;

    private final LinearLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.muyu_layout, 1);
        sparseIntArray.put(ViewIds.main_select_tab_1, 2);
        sparseIntArray.put(ViewIds.main_select_img_1, 3);
        sparseIntArray.put(ViewIds.main_select_tab_2, 4);
        sparseIntArray.put(ViewIds.main_select_img_2, 5);
        sparseIntArray.put(ViewIds.main_select_tab_3, 6);
        sparseIntArray.put(ViewIds.main_select_img_3, 7);
    }

    public ActivityMuYuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
            this.mDirtyFlags = 0L;
        }
    }

    private ActivityMuYuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the static map, not the parameter order. For example, mainSelectImg1 comes
        // from slot 3, where main_select_img_1 was mapped, and muyuLayout comes from slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[7], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (FrameLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the root's own tag, then tags the root with this binding so the runtime can find
        // the binding from the view.
        linearLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; hasPendingBindings reports true until
        // executeBindings resets the flag to 0.
        invalidateAll();
    }
}
