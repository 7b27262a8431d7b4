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
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // This runs on every onCreate; savedInstanceState is not checked before placing the
        // fragment into R.id.setting_layout.
        fragmentTransaction.add(R.id.setting_layout, SettingsFragment.Companion.getInstance());
        fragmentTransaction.commitNow();
    }
}
