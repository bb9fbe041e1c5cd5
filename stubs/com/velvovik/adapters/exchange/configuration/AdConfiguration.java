// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: only the settings the
// exchange bridges write and read.
package com.velvovik.adapters.exchange.configuration;

import android.util.Size;

public final class AdConfiguration {
    /** The banner size in dp; null for full-screen and native formats. */
    public Size size;
    /** 1 banner, 2 display interstitial, 4 video. */
    public int adFormat;
    public boolean rewarded;
    public boolean nativeVideo;
    /** The request's settings, passed through untouched. */
    public Object settings;
    /** Tells this ad's browser-close broadcasts apart from other ads'. */
    public int broadcastId;
}
