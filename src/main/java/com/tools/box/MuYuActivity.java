/*
 * Runs a three-tab screen, with each tab showing one shared fragment instance in R.id.muyu_layout.
 * Every switch goes through showFragment, which first hides each fragment recorded in the
 * fragments list and then either shows the chosen one or adds it and records it. onCreate must
 * clear any fragments the system restored before setupTabs adds fresh ones. Permission results are
 * handed to the MutyToolsFragment instance whichever tab is visible.
 */
package com.tools.box;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tools.box.databinding.ActivityMuYuLayoutBinding;
import com.tools.box.fragment.MutyToolsFragment;
import com.tools.box.fragment.SettingsFragment;

import java.util.ArrayList;

public final class MuYuActivity extends AppCompatActivity {

    /**
     * Every fragment this screen has added, in the order they were added. The getInstance calls
     * hand back shared instances, so contains finds a fragment again when its tab is picked a
     * second time.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ActivityMuYuLayoutBinding binding;

    /**
     * Shows the first tab before any listener is set. Each tab listener then marks its own image
     * selected and clears the other two.
     */
    private final void setupTabs() {
        showFragment(MuyuFragment.Companion.getInstance());
        // The binding is set in onCreate before this runs. When it is null, only the first
        // fragment is shown and no tab responds.
        if (this.binding != null) {
            binding.mainSelectImg1.setSelected(true);
            binding.mainSelectTab1.setOnClickListener(v -> {
                binding.mainSelectImg1.setSelected(true);
                binding.mainSelectImg2.setSelected(false);
                binding.mainSelectImg3.setSelected(false);
                showFragment(MuyuFragment.Companion.getInstance());
            });
            binding.mainSelectTab2.setOnClickListener(v -> {
                binding.mainSelectImg1.setSelected(false);
                binding.mainSelectImg2.setSelected(true);
                binding.mainSelectImg3.setSelected(false);
                showFragment(MutyToolsFragment.Companion.getInstance());
            });
            binding.mainSelectTab3.setOnClickListener(v -> {
                binding.mainSelectImg1.setSelected(false);
                binding.mainSelectImg2.setSelected(false);
                binding.mainSelectImg3.setSelected(true);
                showFragment(SettingsFragment.Companion.getInstance());
            });
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tabs place the shared fragments themselves, so a recreated screen first removes the
        // copies that the fragment manager restored.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                restored.remove(fragment);
            }
            // commitNow applies the removals at once, before setupTabs queues its own add
            // transactions.
            restored.commitNow();
        }
        binding = ActivityMuYuLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTabs();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded even when another tab is showing, because getInstance returns that fragment
        // whether or not it is visible.
        MutyToolsFragment.Companion.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Despite the name, this only hides fragments and keeps them in the list, so showFragment can
     * show them again. Each fragment gets its own transaction, and commitAllowingStateLoss lets
     * this run after the state has been saved.
     */
    public final void removeAllFragments() {
        // 移除现有的Fragment
        for (Fragment fragment : fragments) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

    }




    public final void showFragment(Fragment fragment) {
        // 移除现有的Fragment
        removeAllFragments();
        // 显示新的Fragment
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment that is already tracked is shown again. A new one is placed into
        // R.id.muyu_layout and recorded, so it is never placed twice.
        if (fragments.contains(fragment)) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.muyu_layout, fragment);
            // 记录已添加的Fragment
            fragments.add(fragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }



}
