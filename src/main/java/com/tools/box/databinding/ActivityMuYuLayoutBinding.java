/*
 * Declares typed fields for the layout's three tab containers and their three images. It also
 * offers static inflate methods that let the data binding runtime build the concrete subclass. The
 * constructor passes the runtime arguments to ViewDataBinding and keeps six views. It does not
 * store the muyuLayout frame it receives.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import com.tools.box.LayoutIds;

public abstract class ActivityMuYuLayoutBinding extends ViewDataBinding {

    public final ImageView mainSelectImg2;

    public final ImageView mainSelectImg1;

    public final LinearLayout mainSelectTab3;

    public final ImageView mainSelectImg3;

    public final LinearLayout mainSelectTab1;

    public final LinearLayout mainSelectTab2;

    protected ActivityMuYuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mainSelectImg1, ImageView mainSelectImg2, ImageView mainSelectImg3, LinearLayout mainSelectTab1, LinearLayout mainSelectTab2, LinearLayout mainSelectTab3, FrameLayout muyuLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainSelectImg1 = mainSelectImg1;
        this.mainSelectImg2 = mainSelectImg2;
        this.mainSelectImg3 = mainSelectImg3;
        this.mainSelectTab1 = mainSelectTab1;
        this.mainSelectTab2 = mainSelectTab2;
        this.mainSelectTab3 = mainSelectTab3;
    }

    public static ActivityMuYuLayoutBinding inflate(LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMuYuLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // inflateInternal inflates with no parent and no attaching, so the caller must place
        // getRoot into a container itself.
        return (ActivityMuYuLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_mu_yu_layout, null, false, component);
    }
}
