/*
 * Robolectric tests for two dialogs built on a plain activity. One DiscernTipsDialog is reused
 * across three results: recognised words with a copy button, an empty currency result, and a
 * two-item recognition list. The first two results are written into the same words view. Each
 * ProtocolDialog button must notify the listener and dismiss the dialog, and the dialog can be
 * shown again afterwards.
 */
package com.ralrobex.scanlibrary.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.scanlibrary.R;
import com.ralrobex.scanlibrary.StyleIds;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.bean.WordInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanDialogsTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void discernTipsShowWordsToCopyCurrencyAndTheRecognisedList() {
        DiscernTipsDialog dialog = new DiscernTipsDialog(activity, StyleIds.dialog);
        dialog.show();
        dialog.showWords(new WordInfoBean(Arrays.asList(new WordInfoBean.Words("第一行"), new WordInfoBean.Words("第二行"))), "/p.jpg");
        TextView words = dialog.findViewById(R.id.words_tv);
        // Each word line ends in a newline, so two lines give both texts, each followed by a line
        // break.
        assertEquals("第一行\n第二行\n", words.getText().toString());
        dialog.findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the shown text on the clipboard.
        assertEquals("第一行\n第二行\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // An empty currency value shows the failure text and hides the copy button.
        dialog.showCurrency(new CurrencyInfoBean(""), "/p.jpg");
        assertEquals("识别失败", words.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.copy_tv).getVisibility());

        dialog.showDiscernList(new ArrayList<>(Arrays.asList(new DiscernInfoBean("植物", "玫瑰"), new DiscernInfoBean("动物", "猫"))), "/p.jpg");
        // Idling the main looper lets the RecyclerView lay out its rows before the children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.dialog_discern_list);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("猫", ((TextView) row.findViewById(R.id.discern_keyword)).getText().toString());
        // Row 1 is the second item. The bean's second value goes to the keyword view and its first
        // value to the root view.
        assertEquals("动物", ((TextView) row.findViewById(R.id.discern_root)).getText().toString());
    }

    @Test
    public void protocolButtonsReachTheListenerAndClose() {
        ProtocolDialog dialog = new ProtocolDialog(activity, StyleIds.dialog);
        List<String> calls = new ArrayList<>();
        dialog.setOnDialogClickListener(new ProtocolDialog.OnDialogClickListener() {
            @Override public void onAgree() { calls.add("agree"); }
            @Override public void onCancel() { calls.add("cancel"); }
        });
        dialog.show();
        dialog.findViewById(R.id.protocol_agree).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.protocol_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Calls are recorded in click order, one per button.
        assertEquals(Arrays.asList("agree", "cancel"), calls);
    }
}
