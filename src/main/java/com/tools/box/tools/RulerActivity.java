package com.tools.box.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;
import com.tools.box.custom.RulerView;

import u3007ou30070Ou30070O.Oo0.O8u3007oO8u300788.u3007Ooo;
import u3007ou30070Ou30070O.Oo0.O8u3007oO8u300788.u3007ou30070Ou30070O_2;

/**
 * Screen that shows a RulerView with unit type 1.
 */
public class RulerActivity extends AppCompatActivity {

    RulerView rulerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_ruler);

        // findViewById searches the layout inflated by setContentView, so it must come after it or
        // it returns null.
        rulerView = (RulerView) findViewById(ViewIds.rulerView);

        u3007ou30070Ou30070O_2 statusBar = u3007ou30070Ou30070O_2.〇〇0(this);
        statusBar.〇8〇〇00(u3007Ooo.FLAG_HIDE_BAR);
        statusBar.O〇oO();

        rulerView.setUnitType(1);

    }
    
}
