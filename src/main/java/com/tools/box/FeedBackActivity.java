package com.tools.box;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Feedback screen built with findViewById rather than data binding.
 */
public final class FeedBackActivity extends AppCompatActivity {
    private static final void onSubmitClick(FeedBackActivity feedBackActivity, View view) {
        feedBackActivity.showSuccess();
    }

    private static final void onBackClick(FeedBackActivity feedBackActivity, View view) {
        feedBackActivity.finish();
    }

    private final void setupViews() {
        EditText editText = (EditText) findViewById(ViewIds.input_feed_back);
        final FeedBackActivity feedBackActivity = this;
        ((ImageView) findViewById(ViewIds.leftBack)).setOnClickListener((v) -> {
            onBackClick(feedBackActivity, v);
        });
        ((TextView) findViewById(ViewIds.commit_feed)).setOnClickListener((v) -> {
            onSubmitClick(feedBackActivity, v);
        });
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE. This hides the input panel and shows the success
     * panel.
     */
    private final void showSuccess() {
        ((LinearLayout) findViewById(ViewIds.feed_back_layout_1)).setVisibility(8);
        ((LinearLayout) findViewById(ViewIds.feed_back_layout_2)).setVisibility(0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before setupViews(), or findViewById finds nothing.
        setContentView(LayoutIds.activity_feed_back);
        setupViews();
    }
}
