/*
 * Looks up the region and carrier of a phone number typed by the user. onCreate inflates the view
 * binding, shows it and wires the back and query buttons. On a query, the input is checked for
 * emptiness. It then fills two labelled text views: one with the region from the offline geocoder
 * and one with the carrier from OperatorUtils. Both lookups fix the country code to 86.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.box.base.BaseActivity;
import com.tools.box.databinding.ActivityPhoneBinding;
import com.tools.box.utils.OperatorUtils;

import java.util.Locale;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

public final class PhoneActivity extends BaseActivity {
   private ActivityPhoneBinding binding;

   /**
    * Empty input only shows a toast and leaves both result labels as they were. Otherwise the
    * input text is read again for each lookup, so both labels describe the same number.
    */
   private static final void onQueryClicked(PhoneActivity activity, View view) {
      if (TextUtils.isEmpty(activity.getBinding().phoneInput.getText())) {
         Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
      } else {
         TextView textView = activity.getBinding().attributionText;
         StringBuilder builder = new StringBuilder();
         builder.append("归属地：");
         builder.append(activity.queryRegion(activity.getBinding().phoneInput.getText().toString()));
         textView.setText(builder.toString());
         textView = activity.getBinding().carrierText;
         builder = new StringBuilder();
         builder.append("运营商：");
         builder.append(OperatorUtils.getOperatorName(activity, activity.getBinding().phoneInput.getText().toString(), 86));
         textView.setText(builder.toString());
      }
   }

   // Looks up the region of a mainland China (+86) number with the offline geocoder.
   private final String queryRegion(String phone) {
      PhoneNumberOfflineGeocoder geocoder = PhoneNumberOfflineGeocoder.getInstance();
      // Spaces and dashes between the digits are dropped; any other text gives no region.
      long nationalNumber;
      try {
         nationalNumber = Long.parseLong(phone.replaceAll("[\\s-]", ""));
      } catch (NumberFormatException e) {
         return "";
      }
      // Parsing to a long drops leading zeros. For example, "138-0013-8000" becomes 13800138000
      // and is paired with country code 86.
      PhoneNumber number = new PhoneNumber();
      number.setCountryCode(86);
      number.setNationalNumber(nationalNumber);
      // If the geocoder knows no region for the number, it returns an empty string, so the label
      // shows only its prefix.
      return geocoder.getDescriptionForNumber(number, Locale.CHINESE);
   }

   private static final void onBackClicked(PhoneActivity activity, View view) {
      activity.finish();
   }

   public final ActivityPhoneBinding getBinding() {
      return this.binding;
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The binding is assigned here, before any listener can run. getBinding returns null until
      // then.
      this.binding = ActivityPhoneBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.getBinding().getRoot());
      final PhoneActivity activity = this;
      this.getBinding().toolbar.backButton.setOnClickListener(v -> onBackClicked(activity, v));
      this.getBinding().toolbar.titleText.setText("手机号码查询");
      this.getBinding().queryButton.setOnClickListener(v -> onQueryClicked(activity, v));
   }
}
