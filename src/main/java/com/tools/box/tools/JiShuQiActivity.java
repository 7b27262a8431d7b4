/*
 * Implements a tap counter. The increment, decrement and reset buttons each change the count field
 * through setCount and then write its value into countText. The title bar's back button finishes
 * the activity.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;

import com.tools.box.base.BaseActivity;
import com.tools.box.databinding.ActivityJiShuQiBinding;

import kotlin.jvm.internal.Intrinsics;

public final class JiShuQiActivity extends BaseActivity {
   private ActivityJiShuQiBinding binding;
   /**
    * Starts at 0 and has no bounds, so decrement goes below zero and int arithmetic wraps past
    * Integer.MAX_VALUE; the value is kept only in this field.
    */
   private int count;

   /**
    * The click handlers are static and take the activity as a parameter; the listeners in onCreate
    * pass this in.
    */
   private static final void onCloseClick(JiShuQiActivity jiShuQiActivity, View view) {
      jiShuQiActivity.finish();
   }

   private static final void onResetClick(JiShuQiActivity jiShuQiActivity, View view) {
      jiShuQiActivity.setCount(0);
      // The display is refreshed from getCount after each change, keeping the text and the field
      // in step.
      jiShuQiActivity.getBinding().countText.setText(String.valueOf(jiShuQiActivity.getCount()));
   }

   private static final void onDecrementClick(JiShuQiActivity jiShuQiActivity, View view) {
      jiShuQiActivity.setCount(jiShuQiActivity.getCount() - 1);
      jiShuQiActivity.getBinding().countText.setText(String.valueOf(jiShuQiActivity.getCount()));
   }

   private static final void onIncrementClick(JiShuQiActivity jiShuQiActivity, View view) {
      jiShuQiActivity.setCount(jiShuQiActivity.getCount() + 1);
      jiShuQiActivity.getBinding().countText.setText(String.valueOf(jiShuQiActivity.getCount()));
   }

   public final int getCount() {
      return this.count;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityJiShuQiBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.getBinding().getRoot());
      this.getBinding().titleBar.back.setOnClickListener(view -> onCloseClick(this, view));
      this.getBinding().titleBar.title.setText("计数器");
      this.getBinding().incrementButton.setOnClickListener(view -> onIncrementClick(this, view));
      this.getBinding().decrementButton.setOnClickListener(view -> onDecrementClick(this, view));
      this.getBinding().resetButton.setOnClickListener(view -> onResetClick(this, view));
   }

   public final void setCount(int count) {
      this.count = count;
   }

   /**
    * Throws through checkNotNull when used before onCreate assigns the binding, so the listeners
    * depend on being attached after inflation.
    */
   public final ActivityJiShuQiBinding getBinding() {
      ActivityJiShuQiBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      return binding;
   }
}
