// Stand-in for Maticoo's SDK listener com.maticoo.sdk.ad.interstitial.InterstitialAdListener, which no registry
// serves: the full-screen callbacks (FullScreenAdListener) that the stand-in InterstitialAd calls.
package com.maticoo.sdk.ad.interstitial;

import com.maticoo.sdk.core.imp.FullScreenAdListener;

public abstract class InterstitialAdListener extends FullScreenAdListener {
}
