/*
 * Shows the "inputText" string from the starting intent in a MarqueeViewLayout and starts it
 * looping as soon as the screen is created.
 */
package com.tools.box;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.utils.MarqueeViewLayout;

public final class TextLoopActivity extends AppCompatActivity {


    private final void setupMarquee() {
        // getStringExtra returns null when the intent has no "inputText" extra.
        String text = getIntent().getStringExtra("inputText");
        MarqueeViewLayout marqueeView = findViewById(R.id.marqueeView);
        marqueeView.setLoopText(text);
        marqueeView.startLoop();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_loop2);
        setupMarquee();
    }
}
