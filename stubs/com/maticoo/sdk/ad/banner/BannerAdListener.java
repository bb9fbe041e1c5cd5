// Stand-in for Maticoo's SDK listener com.maticoo.sdk.ad.banner.BannerAdListener, which no
// registry serves. Here the stand-in BannerAd calls it with its unit id as the placement: load
// result (with the banner view), shown, click and close.
package com.maticoo.sdk.ad.banner;

import android.view.View;

import com.maticoo.sdk.ad.utils.error.Error;

public abstract class BannerAdListener {
    public abstract void onBannerAdReady(String placementId, View view);

    public abstract void onBannerAdFailed(String placementId, Error error);

    public abstract void onBannerAdShow(String placementId);

    public abstract void onBannerAdShowFailed(String placementId, Error error);

    public abstract void onBannerAdClicked(String placementId);

    public abstract void onBannerAdClosed(String placementId);
}
