/*
 * Shows one agreement or policy page in a WebView, chosen by the int "type" extra that startIntent
 * supplies. The user agreement and the combined page load from bundled assets. PROTOCOL and
 * VIP_PROTOCOL load remote pages whose query carries the app name, the COMPANY_NAME config and the
 * KEFU_QQ config. AppInfoBridge exposes those same three values to page scripts.
 */
package com.zalvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityPrivacyBinding;
import com.zalvevex.utils.AppConfig;
import com.zalvevex.view.LollipopFixedWebView;

/**
 * 用户协议和隐私政策
 */
public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding> {

    /**
     * PayActivity opens this screen with this value.
     */
    public static final int VIP_PROTOCOL = 3;

    public static final int USER_AGREEMENT = 1;
    public static final int PROTOCOL = 2;
    public static final int USER_AGREEMENT_AND_PROTOCOL = 4;
    /**
     * Used when the intent lacks the "type" extra.
     */
    private int type = USER_AGREEMENT;

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("");
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }
        LollipopFixedWebView webView = findViewById(R.id.webView);
        // Registered under the name DuanZiObject before any page loads, so page scripts can call
        // the bridge getters.
        webView.addJavascriptInterface(new AppInfoBridge(this, AppConfig.getAppName(), AppConfig.getConfig("COMPANY_NAME"), AppConfig.getConfig("KEFU_QQ")), "DuanZiObject");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js 如果内嵌的页面 是通过js 动态加载的就需要设置这里
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Removes these named objects so that page scripts cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Any value other than 1, 2 or 3 falls through to the combined page, for example 4 or 0.
        if (type == USER_AGREEMENT) {
            setCenterTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (type == PROTOCOL) {
            setCenterTitle("隐私政策");
            webView.loadUrl("http://privacy.vendor.example/navigation.html?n=" + AppConfig.getAppName() + "&gs=" + AppConfig.getConfig("COMPANY_NAME") + "&qq=" + AppConfig.getConfig("KEFU_QQ"));
        } else if (type == VIP_PROTOCOL) {
            setCenterTitle("会员服务协议");
            webView.loadUrl("http://privacy.vendor.example/vip_agreement.html?n=" + AppConfig.getAppName() + "&gs=" + AppConfig.getConfig("COMPANY_NAME") + "&qq=" + AppConfig.getConfig("KEFU_QQ"));
        } else {
            setCenterTitle("用户协议和隐私政策");
            webView.loadUrl("file:///android_asset/user_agreement_and_privacy.html");
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_privacy;
    }

    /**
     * Only the annotated getters are callable from page JavaScript. Each one returns the value
     * passed at construction, unchanged.
     */
    public static class AppInfoBridge {
        private Context context;
        private String appName;
        private String companyName;
        private String kefuQq;

        public AppInfoBridge(Context context, String appName, String companyName, String kefuQq) {
            this.context = context;
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.companyName = companyName;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }

        @JavascriptInterface
        public String getCompanyName() {
            return companyName;
        }
    }

}
