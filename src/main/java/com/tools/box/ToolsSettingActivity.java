/*
 * Hosts SettingsFragment in R.id.setting_layout. The fragment is added only on a first creation.
 */
package com.tools.box;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.tools.box.fragment.SettingsFragment;

public final class ToolsSettingActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_setting);
        // A recreated screen gets its fragment back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.setting_layout, SettingsFragment.Companion.getInstance());
        // commitNow attaches the fragment before onCreate returns, instead of waiting for a later
        // queued commit.
        fragmentTransaction.commitNow();
    }
}
