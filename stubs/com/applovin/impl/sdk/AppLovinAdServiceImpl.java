// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.AppLovinAdServiceImpl, which
// no registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdServiceImpl {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void e(AppLovinAdLoadListener listener, com.applovin.impl.sdk.ad.b ad) {
    }
}
