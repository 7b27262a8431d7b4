package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import com.tools.box.LayoutIds;

/**
 * Data binding base for activity_magnifying. ActivityMagnifyingBindingImpl fills the fields from its
 * bindings array.
 */
public abstract class ActivityMagnifyingBinding extends NoExpressionsBinding {

    public final FrameLayout previewContainer;

    public final SeekBar zoomSeekBar;

    protected ActivityMagnifyingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout previewContainer, SeekBar zoomSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewContainer = previewContainer;
        this.zoomSeekBar = zoomSeekBar;
    }

    public static ActivityMagnifyingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, with the app-wide default binding component. The
        // cast relies on ActivityMagnifyingBindingImpl being registered for this layout id.
        return (ActivityMagnifyingBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_magnifying, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
