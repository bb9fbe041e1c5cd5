/*
 * Loads a Unity banner into a BannerView and hands this ad to the mediation request once the SDK
 * reports success. onLoadRequest picks a banner size from the request's size type, builds the view
 * with this object as its listener, and starts the load with the bid markup if there is one. The
 * view's load callbacks complete or fail the stored request at most once, and later click and
 * shown callbacks go to the event listener. createView returns that same view, and destroy
 * releases it.
 */
package com.velvovik.adapters.unity;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.ViewProvider;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Objects;
import java.util.UUID;

import unnamed.AdError2;

public final class UnityBannerAd extends MediatedAd implements
        ViewProvider, AdContentListener, BannerView.IListener {

    public BannerView bannerView;
    /**
     * Pending request, set when a load starts and cleared after the first loaded or failed
     * callback, so a result is reported at most once.
     */
    public AdRequest2 loadListener;

    public UnityBannerAd() {
    }

    @Override
    public void onLoadRequest(@NonNull MediationRequest source) {
        // A banner view needs an activity. Without one, load reports a failure to the request.
        Activity activity = source.getActivity();
        if (activity == null) {
            // Reported on the request directly because loadListener is not yet set at this point.
            source.getAdRequest().onLoadFailed(new AdError2(0, "Activity is required"));
            return;
        }

        loadListener = source.getAdRequest();
        // Size type 1 maps to the leaderboard size, 2 to a fixed 300 by 250 size, and any other
        // value, including 0, to the standard banner.
        int containerSize = loadListener.getSizeType();
        UnityBannerSize size;
        if (containerSize == 1) {
            size = UnityBannerSize.Companion.getLeaderboard();
        } else if (containerSize == 2) {
            size = new UnityBannerSize(300, 250);
        } else {
            size = UnityBannerSize.Companion.getStandard();
        }

        BannerView bannerView = new BannerView(activity, source.getUnitId(), size);
        this.bannerView = bannerView;
        bannerView.setListener(this);

        // A fresh random id becomes the creative id and is also sent as the load's object id.
        setCreativeId(UUID.randomUUID().toString());

        UnityAdsLoadOptions options = new UnityAdsLoadOptions();
        String bidResponse = source.getBidResponse();
        // Without a bid response the load runs with no markup set.
        if (bidResponse != null) {
            options.setAdMarkup(bidResponse);
        }
        options.setObjectId(getCreativeId());
        bannerView.load(options);
    }

    @Override
    public void onBannerLoaded(BannerView view) {
        if (loadListener != null) loadListener.bindAd(this);
        loadListener = null;
    }

    @Override
    public void onBannerFailedToLoad(BannerView view, BannerErrorInfo error) {
        if (loadListener != null) {
            AdError2 result;
            // A null error info falls to the generic branch: code 0 with a null message.
            BannerErrorCode code = error == null ? null : error.errorCode;
            if (code == BannerErrorCode.NO_FILL) {
                result = AdError2.NO_FILL;
            } else {
                // Every code other than no fill, including a null code, becomes code 0 with the
                // SDK's message.
                result = new AdError2(0, error == null ? null : error.errorMessage);
            }
            loadListener.onLoadFailed(result);
        }
        loadListener = null;
    }

    @Override
    public void onBannerLeftApplication(BannerView view) {
    }

    @Override
    public void onBannerClick(BannerView view) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onBannerShown(BannerView view) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        BannerView bannerView = this.bannerView;
        if (bannerView != null) {
            // The field is cleared before the view is destroyed, so a later createView throws
            // instead of returning a destroyed view.
            this.bannerView = null;
            bannerView.destroy();
        }
    }

    @NonNull
    @Override
    public View createView(@NonNull AdRequest2 publisherRequest, @NonNull AdEventListener listener) {
        // Throws NullPointerException if no load has started or after destroy; otherwise every
        // call returns the same view.
        return Objects.requireNonNull(bannerView);
    }
}
