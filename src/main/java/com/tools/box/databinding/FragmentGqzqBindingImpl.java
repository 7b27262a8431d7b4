/*
 * Concrete binding for the fragment layout. The public constructor maps the inflated tree into a
 * ten-slot array, and the private constructor passes those slots to the superclass fields. A dirty
 * flag tracks whether a rebind is pending. The layout has no variables or observed fields, so
 * executeBindings only resets that flag.
 */
package com.tools.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.tools.box.ViewIds;

public class FragmentGqzqBindingImpl extends FragmentGqzqBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the nine entries
     * take slots 1 to 9 and the array size is 10.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending; every access holds this object's lock.
     */
    private long mDirtyFlags;

    private final LinearLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.gqzq_home_setting, 1);
        sparseIntArray.put(ViewIds.pic_item_1, 2);
        sparseIntArray.put(ViewIds.car_item_1, 3);
        sparseIntArray.put(ViewIds.car_item_2, 4);
        sparseIntArray.put(ViewIds.car_item_3, 5);
        sparseIntArray.put(ViewIds.car_item_4, 6);
        sparseIntArray.put(ViewIds.car_item_5, 7);
        sparseIntArray.put(ViewIds.car_item_6, 8);
        sparseIntArray.put(ViewIds.qr_code_layout, 9);
    }

    public FragmentGqzqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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

    private FragmentGqzqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the static map rather than the parameter order. For example, carItem1 is
        // slot 3, gqzqHomeSetting is slot 1, and qrCodeLayout is slot 9.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[9]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the root's own tag, then stores this binding on the root so the runtime can look
        // it up from the view.
        linearLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings clears it.
        invalidateAll();
    }
}
