package com.tools.box.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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

import u3007ou30070Ou30070O.Oo0.O8u3007oO8u300788.u3007ou30070Ou30070O_2;
import u3007ou30070Ou30070O.u3007ou30070Ou30070O.O8u3007oO8u300788.O8u3007oO8u300788;
import u3007ou30070Ou30070O.u3007u3007.O8u3007oO8u300788.u3007Ooo;

public class PhoneAttributionActivity extends AppCompatActivity {
   @BindView
   CardView card;
   @BindView
   CardView copy;
   @BindView
   ExtendedFloatingActionButton fab;
   @BindView
   ViewGroup root;
   @BindView
   TextInputEditText textInputEditText;
   @BindView
   TextInputLayout textInputLayout;
   @BindView
   AutoCompleteTextView textView;
   @BindView
   Toolbar toolbar;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.activity_phone_attribution);
      // Must follow setContentView so the bound views already exist in the inflated layout.
      ButterKnife.bind(this);
      u3007ou30070Ou30070O_2 statusBar = u3007ou30070Ou30070O_2.〇〇0(this);
      statusBar.OO〇8(true);
      statusBar.O〇0880(AttrIds.appbarColor);
      statusBar.O8〇(AttrIds.backgroundColor);
      statusBar.〇O8(true);
      statusBar.O〇oO();
      this.toolbar.setTitle(this.getString(ResString.手机号归属地查询));
      this.setSupportActionBar(this.toolbar);
      this.O8().〇oO00O(true);
      this.O8().o〇0〇8o〇(true);

      this.toolbar.setNavigationOnClickListener(this::onNavigationClicked);
      // Looks these three views up again by id after ButterKnife.bind. This must also stay after
      // setContentView, or findViewById returns null.
      this.textInputEditText = (TextInputEditText)this.findViewById(ViewIds.textInputEditText);
      this.textInputLayout = (TextInputLayout)this.findViewById(ViewIds.textInputLayout);
      this.textView = (AutoCompleteTextView)this.findViewById(ViewIds.textView);
      this.textInputEditText.addTextChangedListener(new TextWatcher() {
         public void afterTextChanged(Editable editable) {
         }

         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            // Clears the error on the first edit after onFabClicked set it, so a stale error is
            // not shown while the user retypes.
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
      if (TextUtils.isEmpty(this.textInputEditText.getText().toString())) {
         this.textInputLayout.setError(this.getString(ResString.请输入手机号));
         this.textInputLayout.setErrorEnabled(true);
      } else {
         // Runs only on non-empty input; empty input shows the error on the layout instead and
         // sends no request.
         ActivityUtils.hideKeyboard(this);
         // Uri.encode keeps characters like '+' or spaces from breaking the query string. For
         // example "+86 138" becomes "%2B86%20138".
         O8u3007oO8u300788 request = O8u3007oO8u300788.〇o8OOoO0(this, "https://tenapi.cn/tel/?tel=" + Uri.encode(this.textInputEditText.getText().toString()));
         request.〇O〇("Charset", "UTF-8");
         request.Oo8(new PhoneQueryCallback(this));
         request.O〇();
      }
   }

   void onCopyClicked(View view) {
      // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
      ClipboardManager clipboard = (ClipboardManager)view.getContext().getSystemService("clipboard");
      // Copies whatever textView currently holds, which is an empty string if nothing has been
      // shown yet.
      clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", this.textView.getText().toString()));
      // The cast requires the clicked view's context to be an Activity.
      u3007Ooo alert = u3007Ooo.〇o0〇o0((Activity)view.getContext());
      alert.〇o〇0O〇0O(ResString.复制成功);
      alert.Oo0(ResString.已成功将内容复制到剪切板);
      alert.〇oO(this.getResources().getColor(AttrIds.success));
      alert.〇00oOOo();
   }
}
