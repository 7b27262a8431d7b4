package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.tools.box.LayoutIds;

/**
 * Data binding base of MuyuFragment. The mapper registers its layout as fragment_new_home_tools;
 * FragmentNewHomeToolsBindingImpl fills the fields.
 */
public abstract class MuyuBinding extends NoExpressionsBinding {

    public final TextView flupBg;

    public final TextView flupClear;

    public final TextView flupMerit;

    public final TextView flupMeritInf;

    public final TextView tarSet;

    public final TextView viewVoice;

    protected MuyuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView flupBg, TextView flupClear, TextView flupMerit, TextView flupMeritInf, TextView tarSet, TextView viewVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flupBg = flupBg;
        this.flupClear = flupClear;
        this.flupMerit = flupMerit;
        this.flupMeritInf = flupMeritInf;
        this.tarSet = tarSet;
        this.viewVoice = viewVoice;
    }

    public static MuyuBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, with the app-wide default binding component. The
        // cast relies on FragmentNewHomeToolsBindingImpl being registered for this layout id.
        return (MuyuBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_new_home_tools, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
