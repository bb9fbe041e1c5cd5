// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: how an interstitial is to be
// shown.
package com.velvovik.adapters.exchange.rendering.models;

public final class InterstitialDisplayProperties {
    public boolean isVideo;
    /** The request's settings, passed through untouched. */
    public Object settings;
}
