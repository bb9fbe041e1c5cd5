// Part of the stand-in for the AppLovin SDK, which no registry serves: an ad of the SDK's own, as
// the ad service loads it for a zone id or an ad token.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;

public final class AppLovinAdImpl implements AppLovinAd {
    private final String source;

    public AppLovinAdImpl(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "AppLovin ad for " + source;
    }
}
