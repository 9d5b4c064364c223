// Stand-in for AgentWeb: its WebViewClient type.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
