/*
 * Wraps a Maticoo banner as a mediated bidding ad that supplies its own view. The constructor
 * builds the banner and attaches a MaticooBannerListener that reports the load result to the
 * request. It then starts loading at once. createView hands back that same banner, and destroy
 * releases it after the base class.
 */
package com.velvovik.adapters.maticoo;

import android.view.View;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.ViewProvider;
import com.maticoo.sdk.ad.banner.BannerAd;
import com.maticoo.sdk.ad.banner.BannerAdOptions;

import java.util.Map;

public final class MaticooBanner extends MediatedAd implements BiddingAd, ViewProvider {

    public final BannerAd bannerAd;

    public MaticooBanner(AdRequest2 request, Map placement) {
        super();
        MaticooBannerListener listener = new MaticooBannerListener(request, this);

        BannerAdOptions.Builder builder = new BannerAdOptions.Builder(request.getUnitId());
        builder.setAutoRefresh(false);
        bannerAd = new BannerAd(request.getContext(), builder.build());

        bannerAd.setLayoutParams(request.getAdLayoutParams());
        bannerAd.setLocalExtra(placement);
        bannerAd.setAdListener(listener);
        // Loading starts inside the constructor with the request's bid response, so a ready or
        // failed callback can arrive any time after construction.
        bannerAd.loadAd(request.getBidResponse());
    }

    @Override
    public View createView(AdRequest2 request, AdEventListener adEventListener) {
        return bannerAd;
    }

    @Override
    public void destroy() {
        super.destroy();
        bannerAd.destroy();
    }
}
