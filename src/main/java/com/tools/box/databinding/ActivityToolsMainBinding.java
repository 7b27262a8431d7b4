package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.tools.box.LayoutIds;

/**
 * Data binding base of ToolsMainActivity. The mapper registers its layout as activity_main_tools, whose
 * root is the fragment container R.id.container; ActivityMainToolsBindingImpl binds it.
 */
public abstract class ActivityToolsMainBinding extends NoExpressionsBinding {

    protected ActivityToolsMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityToolsMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, with the app-wide default binding component. The
        // cast relies on ActivityMainToolsBindingImpl being registered for this layout id.
        return (ActivityToolsMainBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_main_tools, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
