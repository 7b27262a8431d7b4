package com.tools.box.setting;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.tools.box.ViewIds;
import com.tools.box.base.BaseActivity;
import com.tools.box.databinding.SettingToolBinding;
import com.tools.box.fragment.SettingsFragment;

import java.util.Objects;

public final class SettingToolActivity extends BaseActivity {

    private SettingToolBinding binding;

    /**
     * Throws NullPointerException if called before onCreate assigns binding.
     */
    public final SettingToolBinding getBinding() {
        SettingToolBinding settingToolBinding = binding;
        Objects.requireNonNull(settingToolBinding);
        return settingToolBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = SettingToolBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        // A recreated screen gets its fragment back from the fragment manager.
        if (bundle != null) {
            return;
        }
        // Places the settings fragment into the container view
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each new screen gets a new SettingsFragment.
        transaction.add(ViewIds.container, SettingsFragment.Companion.newInstance());
        transaction.commit();

    }

}
