/*
 * Shows a ruler: onCreate inflates the ruler layout, looks up its RulerView, hides the system bars
 * through StatusBarHelper, and then sets the ruler's unit type to 1.
 */
package com.tools.box.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;
import com.tools.box.custom.RulerView;

import lib.statusbar.core.StatusBarHelper;

public class RulerActivity extends AppCompatActivity {

    RulerView rulerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_ruler);

        rulerView = findViewById(ViewIds.rulerView);

        StatusBarHelper statusBar = StatusBarHelper.create(this);
        statusBar.hideBars();
        statusBar.apply();

        // The unit type is set once here, and nothing else in this activity changes it.
        rulerView.setUnitType(1);

    }
    
}
