package com.zalvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.data.AppStorage;
import com.zalvevex.databinding.ActivityWebBinding;

/**
 * Bus (1) or subway (2) map of the current city in a web view.
 */
public class SubwayBusWebViewActivity extends BaseActivity<ActivityWebBinding> {
    /** Public map search page: the city's bus or subway stations on a map. */
    private static final String CITY_MAP_URL = "https://api.map.baidu.com/place/search?output=html&src=webapp.zalvevex.map";

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, SubwayBusWebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    static String buildUrl(String city, int type) {
        return Uri.parse(CITY_MAP_URL).buildUpon()
                .appendQueryParameter("query", type == 2 ? "地铁站" : "公交站")
                .appendQueryParameter("region", city == null ? "" : city)
                .build().toString();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 1);
        setCenterTitle(type == 2 ? "地铁线路图" : "公交线路图");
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
        webView.loadUrl(buildUrl(AppStorage.getCity(), type));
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
