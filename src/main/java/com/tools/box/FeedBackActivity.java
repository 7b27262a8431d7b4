/*
 * Shows a feedback screen from a plain layout resource. The back button finishes the activity, and
 * the submit button only swaps the input panel for the success panel; no input is read or sent.
 */
package com.tools.box;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class FeedBackActivity extends AppCompatActivity {
    private static final void onSubmitClick(FeedBackActivity feedBackActivity, View view) {
        feedBackActivity.showSuccess();
    }

    private static final void onBackClick(FeedBackActivity feedBackActivity, View view) {
        feedBackActivity.finish();
    }

    private final void setupViews() {
        final FeedBackActivity feedBackActivity = this;
        findViewById(ViewIds.leftBack).setOnClickListener((v) -> {
            onBackClick(feedBackActivity, v);
        });
        findViewById(ViewIds.commit_feed).setOnClickListener((v) -> {
            onSubmitClick(feedBackActivity, v);
        });
    }

    /**
     * Hides the input panel and shows the success panel.
     */
    private final void showSuccess() {
        findViewById(ViewIds.feed_back_layout_1).setVisibility(View.GONE);
        findViewById(ViewIds.feed_back_layout_2).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before setupViews, because findViewById returns null until it is
        // inflated.
        setContentView(LayoutIds.activity_feed_back);
        setupViews();
    }
}
