// Stand-in for the Smaato SDK's type com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity, which no
// registry serves: only the name that this project's code refers to. It does none of the SDK's
// work.
package com.smaato.sdk.core.browser;

public class SmaatoSdkBrowserActivity {
}
