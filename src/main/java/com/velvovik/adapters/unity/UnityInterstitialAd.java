/*
 * Loads and shows a Unity interstitial through the static UnityAds load and show calls, with this
 * object as both the load and the show listener. onLoadRequest saves the request, sets a random
 * creative id as the object id, and loads with any bid markup; the load callbacks answer the saved
 * request. showScreen sends the same object id. The show callbacks then report impression, click,
 * failure, reward and dismissal to the current event listener.
 */
package com.velvovik.adapters.unity;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediationRequest;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.UUID;

import unnamed.AdError2;

public final class UnityInterstitialAd extends MediatedAd implements
        BidResult, AdContentListener, IUnityAdsLoadListener, IUnityAdsShowListener {

    /**
     * Request waiting for a load result; a successful load clears it after notifying.
     */
    public AdLoadRequest2 loadListener;

    public UnityInterstitialAd() {
    }

    @Override
    public void onLoadRequest(@NonNull MediationRequest source) {
        loadListener = source.getAdLoadRequest();

        // The random id set here is reused as the object id in showScreen, so load and show carry
        // the same id.
        setCreativeId(UUID.randomUUID().toString());

        UnityAdsLoadOptions options = new UnityAdsLoadOptions();
        String bidResponse = source.getBidResponse();
        if (bidResponse != null) {
            // Without a bid response the load runs with no markup set.
            options.setAdMarkup(bidResponse);
        }
        options.setObjectId(getCreativeId());

        UnityAds.load(source.getUnitId(), options, this);
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        if (loadListener != null) loadListener.onLoaded(this);
        loadListener = null;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        if (loadListener != null) {
            AdError2 result;
            // No fill and timeout map to shared constants, initialize failure to code 7, and
            // invalid argument to code 10. Any other error, including null, becomes code 0; each
            // coded case keeps Unity's message.
            if (error == UnityAds.UnityAdsLoadError.NO_FILL) {
                result = AdError2.NO_FILL;
            } else if (error == UnityAds.UnityAdsLoadError.TIMEOUT) {
                result = AdError2.TIMEOUT;
            } else if (error == UnityAds.UnityAdsLoadError.INITIALIZE_FAILED) {
                result = new AdError2(7, message);
            } else if (error == UnityAds.UnityAdsLoadError.INVALID_ARGUMENT) {
                result = new AdError2(10, message);
            } else {
                result = new AdError2(0, message);
            }
            loadListener.onLoadFailed(result);
        }
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        AdEventListener listener = getListener();
        if (listener != null) {
            AdError2 result;
            // This check is needed because switching on a null enum throws NullPointerException; a
            // null error is reported as code 0 with Unity's message.
            if (error == null) {
                result = new AdError2(0, message);
            } else {
                switch (error) {
                    case ALREADY_SHOWING:
                        // An already-showing failure carries code 12 and no message, unlike the
                        // other cases, which keep Unity's text.
                        result = new AdError2(12, null);
                        break;
                    case NO_CONNECTION:
                        result = AdError2.NO_CONNECTION;
                        break;
                    case NOT_INITIALIZED:
                        result = new AdError2(7, message);
                        break;
                    case INVALID_ARGUMENT:
                        result = new AdError2(10, message);
                        break;
                    case TIMEOUT:
                        result = AdError2.TIMEOUT;
                        break;
                    case NOT_READY:
                        result = AdError2.NOT_READY;
                        break;
                    default:
                        result = new AdError2(0, message);
                        break;
                }
            }
            listener.onAdShowFailed(result, this);
        }
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        AdEventListener listener = getListener();
        if (listener != null) {
            // A reward is reported only when playback completed. Dismissal follows for every
            // completion state, so an ad that ends in any other state is dismissed without a
            // reward.
            if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                listener.onAdRewarded(this);
            }
            listener.onAdDismissed(this);
        }
    }

    @Override
    public void showScreen(@NonNull AdEventListener listener) {
        Activity activity = listener.getActivity(this);
        // With no activity, show returns without showing the ad and without reporting anything.
        if (activity == null) return;
        // A finishing activity is reported as a show failure and is never passed to Unity.
        if (activity.isFinishing()) {
            listener.onAdShowFailed(new AdError2(0, "Activity is finished"), this);
            return;
        }
        UnityAdsShowOptions options = new UnityAdsShowOptions();
        options.setObjectId(getCreativeId());
        UnityAds.show(activity, getUnitId(), options, this);
    }
}
