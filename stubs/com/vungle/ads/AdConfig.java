// Stand-in for the Vungle SDK's class com.vungle.ads.AdConfig, which no registry serves: a full-screen
// ad's options. The stand-in has none and ignores it.
package com.vungle.ads;

public class AdConfig {
    public AdConfig() {
    }
}
