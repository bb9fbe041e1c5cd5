// Stand-in for the Maticoo SDK's class com.maticoo.sdk.ad.utils.webview.GPWebViewClient, which no
// registry serves: only its listener, which hears whether the page it shows finished.
package com.maticoo.sdk.ad.utils.webview;

public class GPWebViewClient {
    public interface FinishListener {
        void finish(boolean isFinish);
    }
}
