/*
 * Displays a titled web page: onCreate reads a title and a URL from the launching intent under the
 * keys exposed through Companion, shows the title in the header and loads the URL into the
 * WebView. The back icon finishes the activity.
 */
package com.tools.box.setting;

import android.os.Bundle;
import android.view.View;

import com.tools.box.base.BaseActivity;
import com.tools.box.databinding.PolicyToolBinding;

import java.util.Objects;

public final class PolicyToolsActivity extends BaseActivity {

    private static final String titleKey = "TITLE";
    private static final String contentKey = "CONTENT";
    private PolicyToolBinding binding;
    /**
     * Both default to empty strings, which are shown and loaded as-is when getIntent returns null.
     */
    private String titleText= "";
    private String pageUrl= "";

    public final PolicyToolBinding getBinding() {
        PolicyToolBinding policyToolBinding = binding;
        Objects.requireNonNull(policyToolBinding);
        return policyToolBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = PolicyToolBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        if (getIntent() != null) {
            // String.valueOf turns a missing extra into the text "null", so without a TITLE extra
            // the header reads "null"; the same holds for the URL passed to loadUrl.
            titleText= String.valueOf(getIntent().getStringExtra(titleKey));
            pageUrl = String.valueOf(getIntent().getStringExtra(contentKey));
        }
        PolicyToolsActivity policyToolsActivity = this;
        getBinding().backIv.setOnClickListener(view -> {
            onBackClicked(policyToolsActivity, view);
        });
        getBinding().titleTv.setText(titleText);
        getBinding().webView.loadUrl(pageUrl);
    }

    // Intent extra keys for the page title and the URL to load
    public static final class IntentKeys {
        private IntentKeys() {
        }

        public final String getContentKey() {
            return PolicyToolsActivity.contentKey;
        }

        public final String getTitleKey() {
            return PolicyToolsActivity.titleKey;
        }
    }

    /**
     * The only IntentKeys instance, since its constructor is private; callers use it to read the
     * extra keys.
     */
    public static final IntentKeys Companion = new IntentKeys();

    private static final void onBackClicked(PolicyToolsActivity policyToolsActivity, View view) {
        policyToolsActivity.finish();
    }

}
