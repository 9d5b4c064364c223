// Stand-in for AgentWeb: builds a real android.webkit.WebView inside the given parent and loads URLs.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    public interface IUrlLoader {
        void loadUrl(String url);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    private final WebView webView;

    private AgentWeb(Builder builder) {
        webView = new WebView(builder.activity);
        builder.parent.addView(webView, builder.layoutParams);
        if (builder.client != null) webView.setWebViewClient(builder.client);
        AbsAgentWebSettings settings = builder.settings;
        // Without a settings object, the WebView keeps Android's defaults and JavaScript stays
        // off. With one, toSetting here only turns JavaScript on, whereas the AgentWeb library
        // falls back to its own default settings and applies a fuller set.
        if (settings != null) {
            settings.toSetting(webView);
            settings.bindAgentWebSupport(this);
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebViewClient client;
        private AbsAgentWebSettings settings;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The default progress indicator is left out: the page shows without one. */
        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        /** STRICT_CHECK guards JavaScript interfaces; this stand-in adds none, so it needs no check. */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
