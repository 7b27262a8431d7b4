/*
 * Declares typed fields for the fragment layout's six car item texts, its setting image, and two
 * containers. It also offers static inflate methods through which the data binding runtime builds
 * the concrete subclass. The constructor forwards the runtime arguments to ViewDataBinding and
 * stores each view it receives.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.tools.box.LayoutIds;

public abstract class FragmentGqzqBinding extends ViewDataBinding {

    public final TextView carItem2;

    public final TextView carItem1;

    public final TextView carItem5;

    public final TextView carItem4;

    public final TextView carItem6;

    public final TextView carItem3;

    public final ImageView gqzqHomeSetting;

    public final LinearLayout picItem1;

    public final LinearLayout qrCodeLayout;

    protected FragmentGqzqBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView carItem1, TextView carItem2, TextView carItem3, TextView carItem4, TextView carItem5, TextView carItem6, ImageView gqzqHomeSetting, LinearLayout picItem1, LinearLayout qrCodeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carItem1 = carItem1;
        this.carItem2 = carItem2;
        this.carItem3 = carItem3;
        this.carItem4 = carItem4;
        this.carItem5 = carItem5;
        this.carItem6 = carItem6;
        this.gqzqHomeSetting = gqzqHomeSetting;
        this.picItem1 = picItem1;
        this.qrCodeLayout = qrCodeLayout;
    }

    public static FragmentGqzqBinding inflate(LayoutInflater inflater) {
        // Falls back to whatever default component DataBindingUtil currently holds.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGqzqBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attaching, so the caller must add getRoot to a container;
        // the cast holds because the runtime returns the concrete binding for this layout.
        return (FragmentGqzqBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_gqzq, null, false, component);
    }
}
