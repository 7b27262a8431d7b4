package com.tools.box;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tools.box.base.BaseActivity;
import com.tools.box.databinding.ActivityToolsMainBinding;
import com.tools.box.fragment.ToolsFragment;

import java.util.ArrayList;

public final class ToolsMainActivity extends BaseActivity {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ActivityToolsMainBinding binding;

    /**
     * Returns early when nothing is tracked. Otherwise each tracked fragment gets its own
     * transaction, committed through commit().
     */
    private final void removeAllFragments() {
        if (this.fragments.size() <= 0) {
            return;
        }
        for (Fragment fragment : this.fragments) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commit();
        }
    }

    /**
     * Nothing in this class adds to fragments, so the first branch is not reached from here. A
     * fragment is placed into R.id.container only when isAdded() is false.
     */
    private final void showFragment(Fragment fragment) {
        removeAllFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A null fragment still commits an empty transaction.
        if (fragment != null && fragments.contains(fragment)) {
            transaction.show(fragment);
        } else if (fragment != null && !fragment.isAdded()) {
            transaction.add(R.id.container, fragment);
        }
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityToolsMainBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        initView();
        // A recreated screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            showFragment(ToolsFragment.Companion.getInstance());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    public final ActivityToolsMainBinding getBinding() {
        return this.binding;
    }
}
