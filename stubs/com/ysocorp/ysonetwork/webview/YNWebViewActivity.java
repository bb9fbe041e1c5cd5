// Stand-in for the YSO SDK class com.ysocorp.ysonetwork.webview.YNWebViewActivity, which no
// registry serves. Only its class is used (as the network's activity); the stand-in shows its ads
// without starting it.
package com.ysocorp.ysonetwork.webview;

import android.app.Activity;

public class YNWebViewActivity extends Activity {
}
