package com.ironsource.adqualitysdk.sdk.macro;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The SDK's WebViewClient set on a WebView in place of the client it wraps. */
public class WebViewClientWrapper extends WebViewClient {
    private final WebView webView;
    private final WebViewClient client;

    /**
     * @param webView the WebView it is set on, or null
     * @param client  the client it wraps
     */
    public WebViewClientWrapper(WebView webView, WebViewClient client) {
        this.webView = webView;
        this.client = client;
    }
}
