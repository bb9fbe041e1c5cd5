package com.ironsource.adqualitysdk.sdk.macro;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The SDK's WebChromeClient set on a WebView in place of the client it wraps: progress, the
 * page's dialogs and its console messages go on to that client.
 */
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

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        client.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return client.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return client.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return client.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return client.onConsoleMessage(consoleMessage);
    }
}
