/*
 * Shows a web page in a WebView: onCreate inflates the view binding, reads the page address from
 * the launching intent's extra under EXTRA_KEY, then setupWebView turns on JavaScript and loads
 * that address.
 */
package com.tools.box.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.tools.box.base.BaseActivity;
import com.tools.box.databinding.ActivityEatBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EatActivity extends BaseActivity {
    private static final String EXTRA_KEY = "KEY";

    public static final EatActivity.Companion Companion = new EatActivity.Companion(null);

    private ActivityEatBinding binding;

    /**
     * Stays empty when there is no intent; an intent without the extra yields the text "null",
     * since String.valueOf turns a null reference into that word.
     */
    private String url = "";

    public static final String extraKey() {
        return EXTRA_KEY;
    }

    /**
     * Throws through checkNotNull if called before onCreate has inflated the binding.
     */
    public final ActivityEatBinding getBinding() {
        ActivityEatBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        this.getBinding().webView.getSettings().setJavaScriptEnabled(true);
        this.getBinding().webView.loadUrl(this.url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityEatBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        if (this.getIntent() != null) {
            this.url = String.valueOf(this.getIntent().getStringExtra(EXTRA_KEY));
        }

        // Runs last, once the binding exists and url holds the intent's value.
        this.setupWebView();
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getExtraKey() {
            return EatActivity.extraKey();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
