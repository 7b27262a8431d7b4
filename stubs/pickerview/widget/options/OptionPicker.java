/*
 * A small replacement, written for this project, of the outside option-picker library's picker
 * (pickerview.widget.options): one column of items in a single-choice dialog; the chosen index goes
 * to the builder's listener as option1 (option2 and option3 are 0).
 */
package pickerview.widget.options;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import pickerview.widget.options.builder.OptionPickerBuilder;

public class OptionPicker<T> {

    private final Context context;
    private final OptionPickerBuilder.OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();

    public OptionPicker(Context context, OptionPickerBuilder.OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, -1, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
