/*
 * Screen that hashes the input text with `OperatorUtils.md5` and shows the digest in the output
 * field. A clear button empties both fields, and the back button finishes the activity. It uses
 * view binding created in `onCreate`; `getBinding` throws a NullPointerException if it is called
 * before that.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tools.box.base.BaseActivity;
import com.tools.box.databinding.ActivityMd5Binding;
import com.tools.box.utils.OperatorUtils;

import java.util.Objects;

public final class MD5Activity extends BaseActivity {
    private ActivityMd5Binding binding;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMd5Binding.inflate(this.getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().actionLayout.titleText.setText("生成MD5");
        getBinding().actionLayout.backButton.setOnClickListener(view -> onBackClicked(MD5Activity.this, view));
        getBinding().clearButton.setOnClickListener(view -> clearInput(MD5Activity.this, view));
        getBinding().generateButton.setOnClickListener(view -> generateMd5(MD5Activity.this, view));
    }

    public final ActivityMd5Binding getBinding() {
        // `requireNonNull` fails fast when the binding has not been inflated yet.
        return Objects.requireNonNull(binding);
    }

    private static final void onBackClicked(MD5Activity activity, View view) {
        activity.finish();
    }

    private static final void clearInput(MD5Activity activity, View view) {
        activity.getBinding().inputEditText.setText("");
        activity.getBinding().outputEditText.setText("");
    }

    private static final void generateMd5(MD5Activity activity, View view) {
        // The hash is recomputed from the current input on each press; empty input is hashed too,
        // not rejected.
        activity.getBinding().outputEditText.setText(OperatorUtils.md5(activity.getBinding().inputEditText.getText().toString()));
    }
}
