/*
 * Builds a height and weight calculator screen whose inputs come only from option pickers.
 * setupViews wires the back button and the gender, height and weight rows to pickers, and each
 * picker's callback writes the chosen string into the matching TextView. Those TextViews are the
 * only state calculate reads. Tapping the calculate button shows a loading dialog, then calculate
 * checks the inputs, builds a query string from the three texts and hands it to HttpRequest with a
 * result callback.
 */
package com.tools.box;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.databinding.ActivityCalculatorBinding;
import com.tools.box.utils.ActivityUtils;

import java.util.ArrayList;

import lib.http.core.HttpRequest;
import pickerview.widget.options.OptionPicker;
import pickerview.widget.options.builder.OptionPickerBuilder;

public final class CalculatorActivity extends AppCompatActivity {
    private ActivityCalculatorBinding binding;
    /**
     * Replaced each time any picker opens, so it holds only the picker shown most recently.
     */
    private OptionPicker<String> picker;

    private static final void onGenderClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.showGenderPicker();
    }

    /**
     * option1 is an index into the same list the picker displayed; in the weight list, which
     * starts at "30", index 15 writes "45". Nothing is written if the binding is null.
     */
    private static final void onWeightSelected(CalculatorActivity calculatorActivity, ArrayList arrayList, int option1, int option2, int option3, View view) {
        ActivityCalculatorBinding activityCalculatorBinding = calculatorActivity.binding;
        TextView textView = activityCalculatorBinding == null ? null : activityCalculatorBinding.weightText;
        if (textView != null) {
            textView.setText((CharSequence) arrayList.get(option1));
        }
    }

    /**
     * The loop adds before incrementing and stops once i passes 500, so the list runs from "80" to
     * "500" inclusive, 421 entries.
     */
    private final void showHeightPicker() {
        ArrayList arrayList = new ArrayList();
        int i = 80;
        while (true) {
            arrayList.add(String.valueOf(i));
            i++;
            if (i > 500) {
                break;
            }
        }
        final CalculatorActivity calculatorActivity = this;
        // The lambda captures this exact list, so the selected index maps back to the string that
        // was shown.
        this.picker = new OptionPickerBuilder(this, (option1, option2, option3, v) -> {
            onHeightSelected(calculatorActivity, arrayList, option1, option2, option3, v);
        }).build();
        this.picker.setItems(arrayList);
        this.picker.show();
    }

    /**
     * Must run after onCalculateClick has shown the loading dialog: each early return dismisses it
     * here, while the request path leaves the dismissal to the callback.
     */
    private final void calculate() {
        ActivityCalculatorBinding heightBinding = this.binding;
        TextView heightView = heightBinding == null ? null : heightBinding.heightText;
        // Height is checked before weight, so when both are empty only the prompt to choose a
        // height appears.
        if (TextUtils.isEmpty(heightView.getText().toString())) {
            ActivityUtils.loadingDialog.dismiss();
            Toast.makeText(this, "请选择您的身高", Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityCalculatorBinding weightBinding = this.binding;
        TextView weightView = weightBinding == null ? null : weightBinding.weightText;
        if (TextUtils.isEmpty(weightView.getText().toString())) {
            ActivityUtils.loadingDialog.dismiss();
            Toast.makeText(this, "请选择您的体重", Toast.LENGTH_SHORT).show();
            return;
        }
        // Gender is not validated, so an unselected gender row is sent with the value 2.
        ActivityCalculatorBinding genderBinding = this.binding;
        TextView genderView = genderBinding == null ? null : genderBinding.genderText;
        // 1 for "男", 2 otherwise
        int sex = genderView.getText().toString().equals("男") ? 1 : 2;
        // Values go into the query exactly as shown in the rows; for example, male, 170 and 65
        // give sex=1, role=1, height=170 and weight=65.
        StringBuilder builder = new StringBuilder()
                .append("http://apis.juhe.cn/fapig/calculator/weight?key=YOUR_API_KEY&sex=")
                .append(sex).append("&role=1&height=");
        ActivityCalculatorBinding heightValueBinding = this.binding;
        TextView heightValueView = heightValueBinding == null ? null : heightValueBinding.heightText;
        StringBuilder builder1 = builder.append(heightValueView.getText()).append("&weight=");
        ActivityCalculatorBinding weightValueBinding = this.binding;
        TextView weightValueView = weightValueBinding == null ? null : weightValueBinding.weightText;
        String url = builder1.append(weightValueView.getText()).toString();
        // The answer, or the failure, dismisses the loading dialog and shows the result.
        HttpRequest request = HttpRequest.create(this, url);
        request.setCallback(new CalculatorResultCallback(this));
        request.execute();
    }

    /**
     * Index 0 is "男" and index 1 is "女", which is the text calculate compares against.
     */
    private final void showGenderPicker() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("男");
        arrayList.add("女");
        final CalculatorActivity calculatorActivity = this;
        this.picker = new OptionPickerBuilder(this, (option1, option2, option3, v) -> {
            onGenderSelected(calculatorActivity, arrayList, option1, option2, option3, v);
        }).build();
        this.picker.setItems(arrayList);
        this.picker.show();
    }

    private static final void onHeightClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.showHeightPicker();
    }

    private static final void onGenderSelected(CalculatorActivity calculatorActivity, ArrayList arrayList, int option1, int option2, int option3, View view) {
        ActivityCalculatorBinding activityCalculatorBinding = calculatorActivity.binding;
        TextView textView = activityCalculatorBinding == null ? null : activityCalculatorBinding.genderText;
        if (textView != null) {
            textView.setText((CharSequence) arrayList.get(option1));
        }
    }

    /**
     * Same pattern as the height list, running from "30" to "300" inclusive, 271 entries.
     */
    private final void showWeightPicker() {
        ArrayList arrayList = new ArrayList();
        int i = 30;
        while (true) {
            arrayList.add(String.valueOf(i));
            i++;
            if (i > 300) {
                break;
            }
        }
        final CalculatorActivity calculatorActivity = this;
        this.picker = new OptionPickerBuilder(this, (option1, option2, option3, v) -> {
            onWeightSelected(calculatorActivity, arrayList, option1, option2, option3, v);
        }).build();
        this.picker.setItems(arrayList);
        this.picker.show();
    }

    private static final void onBackClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.finish();
    }

    /**
     * When the binding is null no listener is attached, and the screen stays inert.
     */
    private final void setupViews() {
        ActivityCalculatorBinding activityCalculatorBinding = this.binding;
        if (activityCalculatorBinding != null) {
            final CalculatorActivity calculatorActivity = this;
            activityCalculatorBinding.titleBar.backButton.setOnClickListener((v) -> {
                onBackClick(calculatorActivity, v);
            });
            activityCalculatorBinding.titleBar.titleText.setText("身高体重计算器");
            activityCalculatorBinding.genderLayout.setOnClickListener((v) -> {
                onGenderClick(calculatorActivity, v);
            });
            activityCalculatorBinding.heightLayout.setOnClickListener((v) -> {
                onHeightClick(calculatorActivity, v);
            });
            activityCalculatorBinding.weightLayout.setOnClickListener((v) -> {
                onWeightClick(calculatorActivity, v);
            });
            activityCalculatorBinding.calculateButton.setOnClickListener((v) -> {
                onCalculateClick(calculatorActivity, v);
            });
        }
    }

    private static final void onHeightSelected(CalculatorActivity calculatorActivity, ArrayList arrayList, int option1, int option2, int option3, View view) {
        ActivityCalculatorBinding activityCalculatorBinding = calculatorActivity.binding;
        TextView textView = activityCalculatorBinding == null ? null : activityCalculatorBinding.heightText;
        if (textView != null) {
            textView.setText((CharSequence) arrayList.get(option1));
        }
    }

    private static final void onWeightClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.showWeightPicker();
    }

    /**
     * The loading dialog appears before any validation, which is why every exit from calculate has
     * to dismiss it.
     */
    private static final void onCalculateClick(CalculatorActivity calculatorActivity, View view) {
        ActivityUtils.showLoading(calculatorActivity);
        calculatorActivity.calculate();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflation has to come before setupViews, because setupViews reads this.binding.
        this.binding = ActivityCalculatorBinding.inflate(getLayoutInflater());
        ActivityCalculatorBinding activityCalculatorBinding = this.binding;
        setContentView(activityCalculatorBinding == null ? null : activityCalculatorBinding.getRoot());
        setupViews();
    }
}
