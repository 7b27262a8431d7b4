/*
 * Shows one web page with a title bar and back button, taking the address and title from the
 * launching Intent's "webUrl" and "webTitle" extras. onCreate inflates the view binding and sets
 * it as content before initWebView runs, because initWebView skips all setup when the binding is
 * null. initWebView wires the back button to finish the activity, sets the title, configures the
 * WebView and loads the address.
 */
package com.tools.box;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.databinding.WebActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToolsWebViewActivity extends AppCompatActivity {
   /**
    * Extra keys are assigned in the static block at the end of the class.
    */
   private static final String EXTRA_WEB_TITLE;
   private static final String EXTRA_WEB_URL;
   private WebActivityBinding binding;

   private static final void onBackClick(ToolsWebViewActivity activity, View it) {
      activity.finish();
   }

   private final void initWebView() {
      String title = this.getIntent().getStringExtra(EXTRA_WEB_TITLE);
      String url = this.getIntent().getStringExtra(EXTRA_WEB_URL);
      // A missing extra gives null, which also counts as empty, so nothing loads and the back
      // button stays unwired.
      if (TextUtils.isEmpty(url)) {
         return;
      }

      WebActivityBinding binding = this.binding;
      if (binding != null) {
         binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               onBackClick(ToolsWebViewActivity.this, it);
            }
         });
         binding.titleText.setText(title);
         WebSettings webSettings = binding.webviewContent.getSettings();
         // Allows script-opened windows, JavaScript and DOM storage, turns zoom off, and lays
         // pages out in a single column that starts fully zoomed out.
         webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
         webSettings.setJavaScriptEnabled(true);
         webSettings.setDomStorageEnabled(true);
         webSettings.setSupportZoom(false);
         webSettings.setBuiltInZoomControls(false);
         webSettings.setUseWideViewPort(false);
         webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
         webSettings.setLoadWithOverviewMode(true);
         // Cannot fail here, since the isEmpty check already returned on null.
         Intrinsics.checkNotNull(url);
         binding.webviewContent.loadUrl(url);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = WebActivityBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      this.initWebView();
   }

   static {
      EXTRA_WEB_URL = "webUrl";
      EXTRA_WEB_TITLE = "webTitle";
   }
}
