package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import com.tools.box.LayoutIds;

/**
 * Data binding base of MutyToolsFragment. The mapper registers its layout as fragment_new_tools;
 * FragmentNewToolsBindingImpl fills the fields.
 */
public abstract class FragmentMutyToolsBinding extends NoExpressionsBinding {

    public final Button btnBackground;

    public final Button btnCalculator;

    public final Button btnDraw;

    public final Button btnEat;

    public final Button btnTextLoop;

    public final Button btnTips;

    public final ImageView ivBackground;

    public final TitleBarIvBackBinding titleBar;

    protected FragmentMutyToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBackground, Button btnCalculator, Button btnDraw, Button btnEat, Button btnTextLoop, Button btnTips, ImageView ivBackground, TitleBarIvBackBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackground = btnBackground;
        this.btnCalculator = btnCalculator;
        this.btnDraw = btnDraw;
        this.btnEat = btnEat;
        this.btnTextLoop = btnTextLoop;
        this.btnTips = btnTips;
        this.ivBackground = ivBackground;
        this.titleBar = titleBar;
    }

    public static FragmentMutyToolsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, with the app-wide default binding component. The
        // cast relies on FragmentNewToolsBindingImpl being registered for this layout id.
        return (FragmentMutyToolsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_new_tools, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
