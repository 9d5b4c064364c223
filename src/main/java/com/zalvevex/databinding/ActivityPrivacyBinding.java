/*
 * Holds direct references to the title text, toolbar and web view of one screen layout, handed in
 * by a subclass constructor after the view tree is mapped. The fields are final, so each reference
 * is fixed for the binding's life.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.view.LollipopFixedWebView;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {

    public final TextView centerTitle;
    public final Toolbar toolbar;
    public final LollipopFixedWebView webView;

    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView centerTitle
        , Toolbar toolbar
        , LollipopFixedWebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerTitle = centerTitle;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
