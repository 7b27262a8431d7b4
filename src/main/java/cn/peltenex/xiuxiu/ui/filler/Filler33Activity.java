/*
 * Activity that only inflates one fixed layout resource in onCreate and adds no state or behavior
 * of its own.
 */
package cn.peltenex.xiuxiu.ui.filler;

import android.app.Activity;
import android.os.Bundle;

import com.peltenex.xiuxiu.box.R;

public class Filler33Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_cn_peltenex_xiuxiu_ui_ajcedeb30_activity_bwdikhb33);
    }
}
