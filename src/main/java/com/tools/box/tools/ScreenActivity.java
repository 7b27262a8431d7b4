/*
 * Runs a full-screen colour test that hides the system bars and paints the whole layout with a
 * sequence of solid colours. A click listener on the root LinearLayout drives the sequence, and
 * tapCount is the only state it keeps.
 */
package com.tools.box.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

import lib.statusbar.core.StatusBarHelper;

public class ScreenActivity extends AppCompatActivity {

    private LinearLayout contentLayout;
    /**
     * Counts the colours shown so far. It goes from 0 to 3 and is never reset.
     */
    private int tapCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_screen);

        StatusBarHelper statusBar = StatusBarHelper.create(this);
        statusBar.hideBars();
        statusBar.setFullScreen(true);
        statusBar.apply();

        contentLayout = findViewById(ViewIds.linear1);

        // Each tap shows the next test colour; the tap after the last colour closes the screen.
        contentLayout.setOnClickListener(v -> {
                                              // The checks run from the highest count down, so a
                                              // tap that increments tapCount cannot fall into a
                                              // later branch. Trace: the taps show colour one,
                                              // colour two and then white (count 3), and the
                                              // fourth tap finishes. In ascending order a single
                                              // tap would run straight through to white.
                                              if (tapCount == 3) {
                                                  // No return follows, so the branches below are still
                                                  // tested. With tapCount at 3, none of them match.
                                                  finish();
                                              }

                                              if (tapCount == 2) {
                                                  contentLayout.setBackgroundColor(Color.WHITE);
                                                  tapCount ++;
                                              }

                                              if (tapCount == 1) {
                                                  contentLayout.setBackgroundColor(-16776962);
                                                  tapCount ++;
                                              }

                                              if (tapCount == 0) {
                                                  contentLayout.setBackgroundColor(-16711935);
                                                  tapCount ++;
                                              }
                                          });

    }
}
