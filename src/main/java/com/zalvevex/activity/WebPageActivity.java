/*
 * Base for web screens: loadPage wires the layout's webView and progressBar and loads a URL. Back
 * presses walk the page history before leaving, and the web view is destroyed with the activity.
 * Subclass layouts must contain both ids, or findViewById returns null.
 */
package com.zalvevex.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;

/**
 * A screen showing one web page: its layout holds webView and progressBar.
 */
public abstract class WebPageActivity<V extends ViewDataBinding> extends BaseActivity<V> {

    protected void loadPage(String url) {
        WebView webView = findViewById(R.id.webView);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        WebView webView = findViewById(R.id.webView);
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        ((WebView) findViewById(R.id.webView)).destroy();
        super.onDestroy();
    }
}
