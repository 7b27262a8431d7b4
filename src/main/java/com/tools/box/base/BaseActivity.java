package com.tools.box.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens. initView is the hook a screen calls after setting its content.
 */
public class BaseActivity extends AppCompatActivity {

    protected void initView() {
    }
}
