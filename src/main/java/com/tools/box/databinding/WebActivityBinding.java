package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.tools.box.LayoutIds;

/**
 * Data binding base of ToolsWebViewActivity. The mapper registers its layout as activity_tools_web_view;
 * ActivityToolsWebViewBindingImpl fills the fields.
 */
public abstract class WebActivityBinding extends NoExpressionsBinding {

    public final ImageView backButton;

    public final TextView titleText;

    public final WebView webviewContent;

    protected WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView titleText, WebView webviewContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.webviewContent = webviewContent;
    }

    public static WebActivityBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, with the app-wide default binding component. The
        // cast relies on ActivityToolsWebViewBindingImpl being registered for this layout id.
        return (WebActivityBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_tools_web_view, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
