package com.ironsource.adqualitysdk.sdk.macro;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The SDK's WebChromeClient set on a WebView in place of the client it wraps. */
public class WebChromeClientWrapper extends WebChromeClient {
    private final WebView webView;
    private final WebChromeClient client;

    /**
     * @param webView the WebView it is set on, or null
     * @param client  the client it wraps
     */
    public WebChromeClientWrapper(WebView webView, WebChromeClient client) {
        this.webView = webView;
        this.client = client;
    }
}
