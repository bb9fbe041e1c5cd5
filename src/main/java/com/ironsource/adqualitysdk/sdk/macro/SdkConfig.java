package com.ironsource.adqualitysdk.sdk.macro;

import java.util.Collections;
import java.util.List;

/** The SDK's settings for finding a WebView's clients. */
public final class SdkConfig {
    private final boolean webViewCheckEnabled;
    private final boolean chromeCheckEnabled;
    private final List<String> viewClassNames;
    private final int viewDepth;
    private final List<String> objectClassNames;
    private final int objectDepth;

    /**
     * @param webViewCheckEnabled whether WebView.getWebViewClient() is asked first, where it gives the client set
     * @param chromeCheckEnabled  whether WebView.getWebChromeClient() is asked first, where it gives the client set
     * @param viewClassNames      the classes searched below a WebView for its client (empty: any)
     * @param viewDepth           how many levels of fields are searched from a WebView
     * @param objectClassNames    the classes searched below a found wrapper for the client it wraps (empty: any)
     * @param objectDepth         how many levels of fields are searched from a found wrapper
     */
    public SdkConfig(boolean webViewCheckEnabled, boolean chromeCheckEnabled, List<String> viewClassNames, int viewDepth,
            List<String> objectClassNames, int objectDepth) {
        this.webViewCheckEnabled = webViewCheckEnabled;
        this.chromeCheckEnabled = chromeCheckEnabled;
        this.viewClassNames = Collections.unmodifiableList(viewClassNames);
        this.viewDepth = viewDepth;
        this.objectClassNames = Collections.unmodifiableList(objectClassNames);
        this.objectDepth = objectDepth;
    }

    public boolean isWebViewCheckEnabled() {
        return webViewCheckEnabled;
    }

    public boolean isChromeCheckEnabled() {
        return chromeCheckEnabled;
    }

    public List<String> getViewClassNames() {
        return viewClassNames;
    }

    public int getViewDepth() {
        return viewDepth;
    }

    public List<String> getObjectClassNames() {
        return objectClassNames;
    }

    public int getObjectDepth() {
        return objectDepth;
    }
}
