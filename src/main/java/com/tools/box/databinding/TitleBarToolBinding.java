/*
 * Abstract data binding for the title bar layout. bind attaches a binding to an already inflated
 * view through ViewDataBinding.bind with the title_bar_tool layout id, using the default component
 * unless one is given.
 */
package com.tools.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.tools.box.LayoutIds;

public abstract class TitleBarToolBinding extends ViewDataBinding {

    public ImageView backIv;

    public TextView titleTv;

    public static TitleBarToolBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBarToolBinding bind(View view, Object obj) {
        return (TitleBarToolBinding) ViewDataBinding.bind(obj, view, LayoutIds.title_bar_tool);
    }

    protected TitleBarToolBinding() {
        // Passes no component, no root and no local fields to the superclass.
        super((Object) null, (View) null, 0);
    }
}
