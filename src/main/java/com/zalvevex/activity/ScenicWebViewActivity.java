package com.zalvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.viewstreetvr.net.net.common.vo.ScenicSpotVO;
import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityScenicWebviewBinding;

/**
 * Shows a scenic spot's page in a web view.
 */
public class ScenicWebViewActivity extends BaseActivity<ActivityScenicWebviewBinding> {

    public static void startMe(Context context, ScenicSpotVO spot) {
        Intent intent = new Intent(context, ScenicWebViewActivity.class);
        intent.putExtra("spot", spot);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_scenic_webview;
    }

    @Override
    protected void initView() {
        ScenicSpotVO spot = (ScenicSpotVO) getIntent().getSerializableExtra("spot");
        if (spot == null || spot.getUrl() == null) {
            finish();
            return;
        }
        setCenterTitle(spot.getTitle());
        WebView webView = viewBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                viewBinding.progressBar.setProgress(newProgress);
                viewBinding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(spot.getUrl());
    }

    @Override
    public void onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        viewBinding.webView.destroy();
        super.onDestroy();
    }
}
