/*
 * Entry screen that decides whether the privacy consent dialog appears. A BooleanPreference under
 * the key "isFirst", defaulting to true, is read and written through Kotlin property metadata
 * built in the static block. When it is true, PrivacyDialog is shown: agreeing stores false and
 * opens ToolsMainActivity, refusing only finishes, so the dialog comes back on the next launch.
 * When it is false, the main screen opens at once. onDestroy removes any pending navigateRunnable
 * from the main-thread handler.
 */
package com.tools.box;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tools.box.base.BaseActivity;
import com.tools.box.databinding.WelcomeBinding;
import com.tools.box.utils.BooleanPreference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WelcomeActivity extends BaseActivity {
   /**
    * Index 0 describes the isFirst property and is passed as the property argument to every
    * getValue and setValue call.
    */
   static final KProperty<Object>[] delegatedProperties;
   private WelcomeBinding binding;
   /**
    * Default true makes a missing stored value count as a first launch.
    */
   private final BooleanPreference isFirstPref = new BooleanPreference("isFirst", true);
   private final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Same effect as goToMain: opens ToolsMainActivity and finishes this screen.
    */
   private final Runnable navigateRunnable = () -> openMainActivity(this);

   // Property metadata passed to the "isFirst" preference delegate
   static {
      // The reference names the owning class, the property "isFirst" and its JVM getter signature
      // "isFirst()Z".
      KProperty[] properties = new KProperty[1];
      MutablePropertyReference1Impl isFirstProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WelcomeActivity.class), "isFirst", "isFirst()Z");
      Reflection.mutableProperty1(isFirstProperty);
      properties[0] = isFirstProperty;
      delegatedProperties = properties;
   }

   private static final void openMainActivity(WelcomeActivity activity) {
      Intent intent = new Intent(activity, ToolsMainActivity.class);
      activity.startActivity(intent);
      activity.finish();
   }

   private final void setFirstLaunch(boolean value) {
      // Called only after the user agrees, so later launches skip the dialog.
      this.isFirstPref.setValue(this, delegatedProperties[0], value);
   }

   private final boolean isFirstLaunch() {
      // The delegate returns an object that is cast and unboxed; a null result would throw here.
      return ((Boolean)this.isFirstPref.getValue(this, delegatedProperties[0])).booleanValue();
   }

   private final WelcomeBinding getBinding() {
      WelcomeBinding binding = this.binding;
      // Throws if called before onCreate assigns the binding.
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   private final void goToMain() {
      this.startActivity(new Intent(this, ToolsMainActivity.class));
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = WelcomeBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.getBinding().getRoot());
      this.getBinding().versionText.setText("v1.0.2 版本");
      if (this.isFirstLaunch()) {
         PrivacyDialog privacyDialog = new PrivacyDialog();
         privacyDialog.show(this.getSupportFragmentManager(), "dialog");
         // The listener is attached to the same dialog instance right after show is called.
         privacyDialog.setAgreementListener(new PrivacyDialog.AgreementListener() {
            @Override
            public void onAgreementChanged(boolean agreed) {
               if (agreed) {
                  WelcomeActivity.this.setFirstLaunch(false);
                  WelcomeActivity.this.goToMain();
               } else {
                  // Refusal leaves isFirst unchanged, so the next launch counts as a first launch
                  // again.
                  WelcomeActivity.this.finish();
               }

            }
         });
      } else {
         this.goToMain();
      }

   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (this.handler != null) {
         // Removes any pending navigation so it cannot start the main screen after this activity
         // is destroyed.
         this.handler.removeCallbacks(this.navigateRunnable);
      }

   }
}
