/*
 * Runs a screen test for dark or bright pixels. onCreate shows an instruction in messageView, and
 * each tap on that view clears the text and fills the window's decor view with a colour picked at
 * random from four ARGB values. The same colour can come up on two taps in a row.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;

import com.tools.box.base.BaseActivity;
import com.tools.box.databinding.ScreenTestBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ScreenTestActivity extends BaseActivity {
    private ScreenTestBinding binding;
    // ARGB black, white, red, green
    private final List<Long> colors = CollectionsKt.listOf(new Long[]{4278190080L, 4294967295L, 4294901760L, 4278255360L});

    /**
     * Static helper called by the click lambda. It takes the activity explicitly and reads state
     * only through its getters.
     */
    private static final void onScreenClicked(ScreenTestActivity activity, View it) {
        activity.getBinding().messageView.setText("");
        // IntRange(0, 3) is inclusive, so index is 0 to 3 and matches the four list entries. The
        // size check keeps get() in bounds.
        int index = RangesKt.random(new IntRange(0, 3), Random.Default);
        if (index < activity.getColors().size()) {
            // Each long holds an unsigned 0xAARRGGBB value. Narrowing to int keeps the low 32
            // bits, which is the signed form setBackgroundColor takes; for example, 4294967295L
            // becomes -1.
            int color = (int) activity.getColors().get(index).longValue();
            activity.getWindow().getDecorView().setBackgroundColor(color);
        }
    }

    public final List<Long> getColors () {
        return this.colors;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ScreenTestBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        this.getBinding().messageView.setText("屏幕会显示不同颜色,请检查屏幕是否有黑点和亮点,点击屏幕开始测试");
        this.getBinding().messageView.setOnClickListener(view -> onScreenClicked(this, view));
    }

    /**
     * Throws if it is called before onCreate assigns binding.
     */
    public final ScreenTestBinding getBinding() {
        if (this.binding == null) {
            throw new NullPointerException();
        }
        return this.binding;
    }
}
