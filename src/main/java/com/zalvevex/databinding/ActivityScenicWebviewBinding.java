/*
 * Exposes the title text, progress bar, toolbar and a platform WebView for one screen layout, each
 * fixed by a subclass constructor. Unlike the privacy screen's custom web view, this field has the
 * standard android.webkit.WebView type, so only WebView's own methods are reachable through it.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScenicWebviewBinding extends ViewDataBinding {

    public final TextView centerTitle;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    protected ActivityScenicWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView centerTitle
        , ProgressBar progressBar
        , Toolbar toolbar
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerTitle = centerTitle;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
