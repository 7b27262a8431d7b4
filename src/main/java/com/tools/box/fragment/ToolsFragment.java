/*
 * Shows a grid of tool entries. onCreateView inflates the binding, and onViewCreated calls
 * setupListeners, which initialises ActivityUtils with the host activity and attaches nine click
 * listeners. Six handlers start BrowserActivity with a page address under the extra key "网址"; the
 * other three open the scan library's camera screen, QRCodeActivity or SettingToolActivity. One
 * fragment object is shared through the static instance field, created on the first
 * Companion.getInstance call. The binding, in contrast, belongs to each created view and is
 * cleared in onDestroyView.
 */
package com.tools.box.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import com.ralrobex.scanlibrary.utils.ActivityUtils;
import com.tools.box.databinding.FragmentGqzqBinding;
import com.tools.box.setting.SettingToolActivity;
import com.tools.box.tools.BrowserActivity;
import com.tools.box.tools.QRCodeActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ToolsFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Static holder for the shared fragment. Nothing in this class resets it to null, but
     * setInstance can replace or clear it from outside.
     */
    private static ToolsFragment instance;
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private FragmentGqzqBinding binding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        // Lazily creates the shared instance and returns it
        public final ToolsFragment getInstance() {
            if (ToolsFragment.getInstance() == null) {
                ToolsFragment.setInstance(new ToolsFragment());
            }
            ToolsFragment instance = ToolsFragment.getInstance();
            // The field is reachable through the public setInstance, so it is re-read and checked
            // rather than assumed to hold the value just stored.
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    public static final ToolsFragment getInstance() {
        return instance;
    }

    /**
     * If other code clears the field here, the next Companion.getInstance call creates a new
     * fragment.
     */
    public static final void setInstance(ToolsFragment toolsFragment) {
        instance = toolsFragment;
    }

    private final void setupListeners() {
        ActivityUtils.Companion utils = ActivityUtils.Companion;
        FragmentActivity activity = requireActivity();
        // ActivityUtils is handed the current host activity each time a view is created, before
        // any click can reach a handler.
        utils.init(activity);
        // Each listener captures ToolsFragment.this and forwards it with the clicked view to a
        // static handler; no handler uses the view.
        getBinding().gqzqHomeSetting.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ToolsFragment.onSettingsClick(ToolsFragment.this, view);
            }
        });
        getBinding().picItem1.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ToolsFragment.onCameraClick(ToolsFragment.this, view);
            }
        });
        getBinding().carItem1.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ToolsFragment.onOpenCoupletClick(ToolsFragment.this, view);
            }
        });
        getBinding().carItem2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ToolsFragment.onContrastClick(ToolsFragment.this, view);
            }
        });
        getBinding().carItem3.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ToolsFragment.onColorfulTextClick(ToolsFragment.this, view);
            }
        });
        getBinding().carItem4.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ToolsFragment.onC2cClick(ToolsFragment.this, view);
            }
        });
        getBinding().carItem5.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ToolsFragment.onTemperatureClick(ToolsFragment.this, view);
            }
        });
        getBinding().carItem6.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ToolsFragment.onVolumeClick(ToolsFragment.this, view);
            }
        });
        getBinding().qrCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ToolsFragment.onQrCodeClick(ToolsFragment.this, view);
            }
        });
    }

    /**
     * The only browser handler that tests getContext for null. A detached fragment here skips the
     * launch silently instead of taking the checkNotNull path used by the sibling handlers.
     */
    private static final void onC2cClick(ToolsFragment toolsFragment, View view) {
        Intent intent = new Intent(toolsFragment.getContext(), BrowserActivity.class);
        intent.putExtra("网址", "https://tools.miku.ac/c2c");
        Context context = toolsFragment.getContext();
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Starts the camera screen through the scan library's start helper with the host activity. The
     * value 15 is passed unchanged as the second argument.
     */
    private static final void onCameraClick(ToolsFragment toolsFragment, View view) {
        FragmentActivity activity = toolsFragment.requireActivity();
        NewMtCameraMaginActivity.Companion.start(activity, 15);
    }

    private static final void onColorfulTextClick(ToolsFragment toolsFragment, View view) {
        Intent intent = new Intent(toolsFragment.getContext(), BrowserActivity.class);
        intent.putExtra("网址", "https://www.dute.org/colorful-text");
        Context context = toolsFragment.getContext();
        // getContext returns null once the fragment is detached, and checkNotNull then throws
        // NullPointerException instead of skipping the launch.
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
    }

    /**
     * Same steps as onColorfulTextClick with a different page address.
     */
    private static final void onContrastClick(ToolsFragment toolsFragment, View view) {
        Intent intent = new Intent(toolsFragment.getContext(), BrowserActivity.class);
        intent.putExtra("网址", "http://contrast.example/contrast/");
        Context context = toolsFragment.getContext();
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
    }

    /**
     * Same steps as onColorfulTextClick with a different page address.
     */
    private static final void onOpenCoupletClick(ToolsFragment toolsFragment, View view) {
        Intent intent = new Intent(toolsFragment.getContext(), BrowserActivity.class);
        intent.putExtra("网址", "https://couplet.example/couplet/");
        Context context = toolsFragment.getContext();
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
    }

    private static final void onQrCodeClick(ToolsFragment toolsFragment, View view) {
        // The checked context starts the activity. The intent is built from a second getContext
        // call, which gives the same host while the fragment is attached.
        Context context = toolsFragment.getContext();
        Intrinsics.checkNotNull(context);
        context.startActivity(new Intent(toolsFragment.getContext(), QRCodeActivity.class));
    }

    private static final void onSettingsClick(ToolsFragment toolsFragment, View view) {
        // Starts through the fragment's own startActivity rather than a Context. That call throws
        // if the fragment has no host.
        toolsFragment.startActivity(new Intent(toolsFragment.requireActivity(), SettingToolActivity.class));
    }

    private static final void onTemperatureClick(ToolsFragment toolsFragment, View view) {
        // Builds an empty intent and sets its target with setClass afterwards. The result is the
        // same explicit BrowserActivity intent that the other browser handlers build in the
        // constructor.
        Intent intent = new Intent();
        intent.putExtra("网址", "https://tools.miku.ac/temperature_conversion");
        Context context = toolsFragment.getContext();
        Intrinsics.checkNotNull(context);
        intent.setClass(context, BrowserActivity.class);
        // getContext is read and checked a second time for the launch; while attached, both reads
        // return the same host.
        Context startContext = toolsFragment.getContext();
        Intrinsics.checkNotNull(startContext);
        startContext.startActivity(intent);
    }

    /**
     * Same steps as onTemperatureClick with the volume conversion page.
     */
    private static final void onVolumeClick(ToolsFragment toolsFragment, View view) {
        Intent intent = new Intent();
        intent.putExtra("网址", "https://tools.miku.ac/convert_volume");
        Context context = toolsFragment.getContext();
        Intrinsics.checkNotNull(context);
        intent.setClass(context, BrowserActivity.class);
        Context startContext = toolsFragment.getContext();
        Intrinsics.checkNotNull(startContext);
        startContext.startActivity(intent);
    }

    private final FragmentGqzqBinding getBinding() {
        FragmentGqzqBinding fragmentGqzqBinding = this.binding;
        Intrinsics.checkNotNull(fragmentGqzqBinding);
        return fragmentGqzqBinding;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent, so the root's own layout_ attributes are not applied. The
        // container gives it default layout parameters when the framework adds it.
        FragmentGqzqBinding fragmentGqzqBinding = FragmentGqzqBinding.inflate(layoutInflater);
        this.binding = fragmentGqzqBinding;
        return fragmentGqzqBinding == null ? null : fragmentGqzqBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The shared instance outlives its host, so it lets go of the destroyed host's views.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Runs after onCreateView has stored the binding, which setupListeners reads through
        // getBinding.
        setupListeners();
    }
}
