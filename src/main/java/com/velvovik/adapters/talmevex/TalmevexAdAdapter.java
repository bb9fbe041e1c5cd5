/*
 * Wraps one loaded Talmevex ad of any format and serves it as a banner view or a full-screen ad,
 * forwarding SDK events to the mediation listener. createView or showScreen must run first,
 * because they register this object as the SDK listener. Expiry combines the mediation state with
 * the SDK's own flag, and destroy releases the SDK ad.
 */
package com.velvovik.adapters.talmevex;

import android.view.View;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.ViewProvider;
import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.AdListener;
import com.talmevex.adsdk.api.banner.BannerAd;
import com.talmevex.adsdk.api.interstitial.InstlAd;
import com.talmevex.adsdk.api.reward.RwdAd;
import com.talmevex.adsdk.api.reward.RwdAdListener;

import unnamed.AdError2;

public final class TalmevexAdAdapter extends MediatedAd implements BidResult, ViewProvider, AdListener, RwdAdListener {

    @NonNull
    public final Ad ad;

    public TalmevexAdAdapter(@NonNull Ad ad) {
        this.ad = ad;
    }

    @Override
    public View createView(@NonNull AdRequest2 adRequest, @NonNull AdEventListener listener) {
        // The cast requires a banner ad; a full-screen ad here throws ClassCastException.
        View adView = ((BannerAd)ad).adView();
        adView.setLayoutParams(adRequest.getAdLayoutParams());
        ad.setAdListener(this);
        return adView;
    }

    @Override
    public void destroy() {
        super.destroy();
        ad.destroy();
    }

    @Override
    public boolean isExpired() {
        return super.isExpired() || ad.hasExpired();
    }

    @Override
    public void onAdClicked() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onAdClosed() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClosed(this);
    }

    @Override
    public void onAdDisplayed() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onAdError(@NonNull AdError adError) {
        AdEventListener listener = getListener();
        // SDK errors after load are reported as show failures, mapped to the mediation error type.
        if (listener != null)
            listener.onAdShowFailed(AdapterHelper.mapTalmevexError(adError), this);
    }

    @Override
    public void onAdOpened() {
        AdEventListener listener = getListener();
        // Opened is reported as shown, while displayed (above) counts as the impression.
        if (listener != null) listener.notifyShown(this);
    }

    @Override
    public void onAdRewarded() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdRewarded(this);
    }

    @Override
    public void showScreen(@NonNull AdEventListener listener) {
        // Rewarded is checked before interstitial; any other type, such as a banner, fails the
        // show without calling the SDK.
        if (ad instanceof RwdAd) {
            RwdAd rwdAd = (RwdAd) ad;
            rwdAd.setAdListener(this);
            rwdAd.show();
        } else if (ad instanceof InstlAd) {
            // The listener is set before show so early SDK events reach this adapter.
            ad.setAdListener(this);
            InstlAd instlAd = (InstlAd) ad;
            instlAd.show();
        } else {
            listener.onAdShowFailed(new AdError2("Loaded not screen ad"), this);
        }
    }
}
