/*
 * Lets the user enter a phone number, send it to a remote HTTP endpoint and copy the result text
 * to the clipboard. onCreate binds the annotated views with ButterKnife, styles the status bar and
 * toolbar, and attaches listeners. The floating button checks the input, then builds a GET request
 * that carries the encoded number as a query parameter. It hands the response to
 * PhoneQueryCallback, which receives this activity. The copy card puts whatever the result view
 * currently shows on the clipboard and confirms with a dialog.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;
import com.tools.box.ResString;
import com.tools.box.AttrIds;
import com.tools.box.utils.ActivityUtils;

import lib.dialog.core.MessageDialog;
import lib.http.core.HttpRequest;
import lib.statusbar.core.StatusBarHelper;

public class PhoneAttributionActivity extends AppCompatActivity {
   @BindView(ViewIds.card)
   CardView card;
   @BindView(ViewIds.copy)
   CardView copy;
   @BindView(ViewIds.fab)
   ExtendedFloatingActionButton fab;
   @BindView(ViewIds.root)
   ViewGroup root;
   @BindView(ViewIds.textInputEditText)
   TextInputEditText textInputEditText;
   @BindView(ViewIds.textInputLayout)
   TextInputLayout textInputLayout;
   @BindView(ViewIds.textView)
   AutoCompleteTextView textView;
   @BindView(ViewIds.toolbar)
   Toolbar toolbar;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.activity_phone_attribution);
      ButterKnife.bind(this);
      StatusBarHelper statusBar = StatusBarHelper.create(this);
      statusBar.setTransparent(true);
      statusBar.setStatusBarColor(AttrIds.appbarColor);
      statusBar.setBackgroundColor(AttrIds.backgroundColor);
      statusBar.setLightStatusBar(true);
      statusBar.apply();
      // The toolbar gets its title before it becomes the support action bar. getSupportActionBar
      // is only non-null after setSupportActionBar, so the two display calls must follow it.
      this.toolbar.setTitle(this.getString(ResString.手机号归属地查询));
      this.setSupportActionBar(this.toolbar);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.getSupportActionBar().setDisplayShowHomeEnabled(true);

      this.toolbar.setNavigationOnClickListener(this::onNavigationClicked);
      this.textInputEditText = this.findViewById(ViewIds.textInputEditText);
      this.textInputLayout = this.findViewById(ViewIds.textInputLayout);
      this.textView = this.findViewById(ViewIds.textView);
      this.textInputEditText.addTextChangedListener(new TextWatcher() {
         public void afterTextChanged(Editable editable) {
         }

         // Clearing the error as soon as editing starts removes the empty-input error on the first
         // keystroke after a failed submit.
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            PhoneAttributionActivity.this.textInputLayout.setErrorEnabled(false);
         }

         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }
      });
      this.fab.setOnClickListener(this::onFabClicked);
      this.copy.setOnClickListener(this::onCopyClicked);
   }

   void onNavigationClicked(View view) {
      this.onBackPressed();
   }

   void onFabClicked(View view) {
      // An empty field shows an error on the input layout and sends no request.
      // setErrorEnabled(true) makes sure the error is shown again after the text watcher has
      // turned it off.
      if (TextUtils.isEmpty(this.textInputEditText.getText().toString())) {
         this.textInputLayout.setError(this.getString(ResString.请输入手机号));
         this.textInputLayout.setErrorEnabled(true);
      } else {
         // The keyboard is hidden before the request starts, so the result area is not covered
         // while the response is pending.
         ActivityUtils.hideKeyboard(this);
         // Uri.encode escapes the raw input before it goes into the URL. For example, "+86 138"
         // becomes "%2B86%20138", so a plus sign or space cannot change the query.
         HttpRequest request = HttpRequest.create(this, "https://tenapi.cn/tel/?tel=" + Uri.encode(this.textInputEditText.getText().toString()));
         request.addHeader("Charset", "UTF-8");
         request.setCallback(new PhoneQueryCallback(this));
         request.execute();
      }
   }

   void onCopyClicked(View view) {
      ClipboardManager clipboard = (ClipboardManager)view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
      // Whatever text the result view holds is copied, even an empty string, and the confirmation
      // dialog is shown either way.
      clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", this.textView.getText().toString()));
      // The view's context is cast to Activity, so this handler relies on the copy card being
      // inflated from this activity.
      MessageDialog alert = MessageDialog.create((Activity)view.getContext());
      alert.setTitle(ResString.复制成功);
      alert.setContent(ResString.已成功将内容复制到剪切板);
      alert.setColor(this.getResources().getColor(AttrIds.success));
      alert.show();
   }
}
