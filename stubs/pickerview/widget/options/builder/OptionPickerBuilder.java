/*
 * A small replacement, written for this project, of the outside option-picker library's builder
 * (pickerview.widget.options): it keeps the context and the listener and builds the picker.
 */
package pickerview.widget.options.builder;

import android.content.Context;
import android.view.View;

import pickerview.widget.options.OptionPicker;

public class OptionPickerBuilder {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int option1, int option2, int option3, View v);
    }

    private final Context context;
    private final OnOptionsSelectListener listener;

    public OptionPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public <T> OptionPicker<T> build() {
        return new OptionPicker<>(context, listener);
    }
}
