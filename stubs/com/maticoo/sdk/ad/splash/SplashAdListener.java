// Stand-in for Maticoo's SDK listener com.maticoo.sdk.ad.splash.SplashAdListener, which no registry
// serves: the full-screen callbacks (FullScreenAdListener) that the stand-in SplashAd calls.
package com.maticoo.sdk.ad.splash;

import com.maticoo.sdk.core.imp.FullScreenAdListener;

public abstract class SplashAdListener extends FullScreenAdListener {
}
