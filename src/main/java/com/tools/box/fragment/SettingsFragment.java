/*
 * Builds the settings screen: onCreateView inflates the view binding and stores it, then
 * onViewCreated calls setupViews to set the header text and attach five click listeners. Each
 * listener forwards to a static handler that either finishes the host activity or starts another
 * activity from it. The two policy handlers both open PolicyToolsActivity and differ only in the
 * title and AppConfig address they pass as extras. getBinding must not run before onCreateView,
 * because it throws on a null field.
 */
package com.tools.box.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tools.box.AppConfig;
import com.tools.box.FeedBackActivity;
import com.tools.box.base.BaseFragment;
import com.tools.box.databinding.FragmentSettingToolBinding;
import com.tools.box.setting.AboutToolActivity;
import com.tools.box.setting.PolicyToolsActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseFragment {
    /**
     * Reached as SettingsFragment.Companion. The overload that takes a DefaultConstructorMarker
     * only delegates to the private no-argument constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and read only through getBinding; nothing in this class sets it back to
     * null.
     */
    private FragmentSettingToolBinding binding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns a new fragment with no arguments bundle on every call, so nothing is shared
         * between hosts.
         */
        public final SettingsFragment newInstance() {
            return new SettingsFragment();
        }

        // The callers' name for newInstance: each screen places a fragment of its own
        public final SettingsFragment getInstance() {
            return newInstance();
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached, so this
     * only works while a host exists.
     */
    private static final void onAboutClick(SettingsFragment settingsFragment, View view) {
        Intent intent = new Intent(settingsFragment.requireActivity(), AboutToolActivity.class);
        settingsFragment.requireActivity().startActivity(intent);
    }

    /**
     * Finishes the whole host activity rather than popping a back-stack entry.
     */
    private static final void onBackClick(SettingsFragment settingsFragment, View view) {
        settingsFragment.requireActivity().finish();
    }

    private static final void onFeedBackClick(SettingsFragment settingsFragment, View view) {
        Intent intent = new Intent(settingsFragment.requireActivity(), FeedBackActivity.class);
        settingsFragment.requireActivity().startActivity(intent);
    }

    /**
     * PolicyToolsActivity reads both extras under the keys its companion exposes, so keys must
     * come from there. The content extra is an address from AppConfig, not the policy text.
     */
    private static final void onPrivacyPolicyClick(SettingsFragment settingsFragment, View view) {
        Intent intent = new Intent(settingsFragment.requireActivity(), PolicyToolsActivity.class);
        intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "隐私政策");
        intent.putExtra(PolicyToolsActivity.Companion.getContentKey(), AppConfig.Companion.getPrivacyUrl());
        settingsFragment.requireActivity().startActivity(intent);
    }

    /**
     * Same launch as onPrivacyPolicyClick, with its own title and AppConfig's user agreement
     * address.
     */
    private static final void onUserAgreementClick(SettingsFragment settingsFragment, View view) {
        Intent intent = new Intent(settingsFragment.requireActivity(), PolicyToolsActivity.class);
        intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "用户协议");
        intent.putExtra(PolicyToolsActivity.Companion.getContentKey(), AppConfig.Companion.getUserAgreementUrl());
        settingsFragment.requireActivity().startActivity(intent);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        this.binding = FragmentSettingToolBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    public final FragmentSettingToolBinding getBinding() {
        FragmentSettingToolBinding fragmentSettingToolBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSettingToolBinding);
        return fragmentSettingToolBinding;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setupViews runs after the super call, once onCreateView has stored the binding it reads.
        super.onViewCreated(view, bundle);
        setupViews(view);
    }

    public void setupViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().titleTv.setText("设置");
        // Each listener captures SettingsFragment.this and hands it to a static handler together
        // with the clicked view, which the handlers ignore.
        getBinding().backIv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                SettingsFragment.onBackClick(SettingsFragment.this, view2);
            }
        });
        getBinding().userTv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                SettingsFragment.onUserAgreementClick(SettingsFragment.this, view2);
            }
        });
        getBinding().provcyTv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                SettingsFragment.onPrivacyPolicyClick(SettingsFragment.this, view2);
            }
        });
        getBinding().aboutTv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                SettingsFragment.onAboutClick(SettingsFragment.this, view2);
            }
        });
        getBinding().feedbackTv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                SettingsFragment.onFeedBackClick(SettingsFragment.this, view2);
            }
        });
    }
}
