package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.tools.box.LayoutIds;

/**
 * Data binding base of RunningActivity. The mapper registers its layout as activity_run_layout;
 * ActivityRunLayoutBindingImpl fills the fields.
 */
public abstract class ActivityRunningBinding extends NoExpressionsBinding {

    public final LottieAnimationView bottomAnimView;

    public final LottieAnimationView runAnimView;

    public final TitleBarIvBackBinding titleBar;

    public final TextView tvStepCount;

    protected ActivityRunningBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView bottomAnimView, LottieAnimationView runAnimView, TitleBarIvBackBinding titleBar, TextView tvStepCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomAnimView = bottomAnimView;
        this.runAnimView = runAnimView;
        this.titleBar = titleBar;
        this.tvStepCount = tvStepCount;
    }

    public static ActivityRunningBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, with the app-wide default binding component. The
        // cast relies on ActivityRunLayoutBindingImpl being registered for this layout id.
        return (ActivityRunningBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_run_layout, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
