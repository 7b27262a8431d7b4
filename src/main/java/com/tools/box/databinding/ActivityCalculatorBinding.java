package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.tools.box.LayoutIds;

/**
 * Data binding base for activity_calculator. ActivityCalculatorBindingImpl fills the fields from its
 * bindings array.
 */
public abstract class ActivityCalculatorBinding extends NoExpressionsBinding {

    public final Button calculateButton;

    public final LinearLayout genderLayout;

    public final TextView genderText;

    public final LinearLayout heightLayout;

    public final TextView heightText;

    public final TitleBarBackButtonBinding titleBar;

    public final LinearLayout weightLayout;

    public final TextView weightText;

    protected ActivityCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button calculateButton, LinearLayout genderLayout, TextView genderText, LinearLayout heightLayout, TextView heightText, TitleBarBackButtonBinding titleBar, LinearLayout weightLayout, TextView weightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calculateButton = calculateButton;
        this.genderLayout = genderLayout;
        this.genderText = genderText;
        this.heightLayout = heightLayout;
        this.heightText = heightText;
        this.titleBar = titleBar;
        this.weightLayout = weightLayout;
        this.weightText = weightText;
    }

    public static ActivityCalculatorBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, with the app-wide default binding component. The
        // cast relies on ActivityCalculatorBindingImpl being registered for this layout id.
        return (ActivityCalculatorBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_calculator, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
