/*
 * onCreate binds the toolbar's back arrow to finish, and the button to a single vibrate call on
 * the system Vibrator service with no pattern and no repeat.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tools.box.R;

/** One button that vibrates the phone for half a second. */
public class VibratorActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vibrator);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        // The duration is in milliseconds.
        findViewById(R.id.vibrateButton).setOnClickListener(v -> ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500));
    }
}
