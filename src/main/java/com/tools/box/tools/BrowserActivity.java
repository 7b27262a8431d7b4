package com.tools.box.tools;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tools.box.R;
import com.tools.box.base.BaseActivity;

/**
 * Shows the web tool whose address comes in the "网址" extra.
 */
public class BrowserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        WebView webView = findViewById(R.id.browserWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("网址"));
    }
}
