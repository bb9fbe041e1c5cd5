// Stand-in for the Vungle SDK's interface com.vungle.ads.BannerAdListener, which no registry serves:
// a VungleBannerView's listener, with the events of BaseAdListener.
package com.vungle.ads;

public interface BannerAdListener extends BaseAdListener {
}
