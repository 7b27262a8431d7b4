/*
 * Shows an about screen: onCreate inflates the view binding, makes its root the content view,
 * wires the back icon to finish the activity, and fills the name text and a version label taken
 * from VersionUtils.
 */
package com.tools.box.setting;

import android.os.Bundle;
import android.view.View;

import com.tools.box.base.BaseActivity;
import com.tools.box.databinding.ActivityAboutToolBinding;
import com.tools.box.utils.VersionUtils;

import java.util.Objects;

public final class AboutToolActivity extends BaseActivity {

    private ActivityAboutToolBinding binding;

    /**
     * Throws NullPointerException if called before onCreate has assigned the binding.
     */
    public final ActivityAboutToolBinding getBinding() {
        ActivityAboutToolBinding activityAboutToolBinding = binding;
        Objects.requireNonNull(activityAboutToolBinding);
        return activityAboutToolBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = ActivityAboutToolBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        AboutToolActivity aboutToolActivity = this;
        getBinding().backIv.setOnClickListener(view -> {
            onBackClicked(aboutToolActivity, view);
        });

        getBinding().nameTv.setText("关于我们");
        // Shows the app version as "V<versionName>"
        getBinding().titleTv.setText("V" + VersionUtils.getVersionName(aboutToolActivity));
    }


    /**
     * Static target of the back-icon lambda, which passes this activity in; finishing it closes
     * the screen.
     */
    private static final void onBackClicked(AboutToolActivity aboutToolActivity, View view) {
        aboutToolActivity.finish();
    }
}
