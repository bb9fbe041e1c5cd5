/*
 * Adapts a Mintegral banner view to the mediation layer, acting itself as the SDK's banner
 * listener. Load success records the creative id and binds this ad to the pending request, and
 * load failure reports a mapped error. Either outcome clears the request so it is told only once.
 * Later events (full-screen open and close, impression, click) go to the current listener, and
 * destroy also releases the view.
 */
package com.velvovik.adapters.mintegral;

import android.view.View;

import com.velvovik.mediation.core.ViewProvider;
import com.velvovik.mediation.core.AdRequest2;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;


public final class MintegralBanner extends com.velvovik.mediation.core.MediatedAd implements ViewProvider,
        com.velvovik.mediation.core.BiddingAd, BannerAdListener {

    public AdRequest2 request;
    public MBBannerView bannerView;

    @Override
    public View createView(AdRequest2 request, com.velvovik.mediation.api.AdEventListener adEventListener) {
        View view = bannerView;
        // The view is forced visible before it is handed out, whatever visibility it had while
        // loading.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Leaving the app is not forwarded to the listener; onCloseBanner below is ignored the same
     * way.
     */
    @Override
    public void onLeaveApp(MBridgeIds mBridgeIds) {
    }

    @Override
    public void showFullScreen(MBridgeIds mBridgeIds) {
        // Opening the full-screen page counts as the ad being shown; closing it below counts as
        // the ad being closed.
        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdShown(this);
        }
    }

    @Override
    public void closeFullScreen(MBridgeIds mBridgeIds) {
        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    @Override
    public void onCloseBanner(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
        MBBannerView banner = bannerView;
        // A null view gives a null creative id rather than an exception.
        setCreativeId(banner == null ? null : banner.getCreativeIdWithUnitId());
        if (request != null) {
            request.bindAd(this);
        }
        request = null;
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String msg) {
        if (request != null) {
            request.onLoadFailed(com.velvovik.adapters.applovin.AdapterHelper.mapLoadErrorMessage(msg));
        }
        request = null;
    }

    @Override
    public void onLogImpression(MBridgeIds mBridgeIds) {
        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression(this);
        }
    }

    @Override
    public void onClick(MBridgeIds mBridgeIds) {
        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The field is cleared first so that nothing reaches the view after destroy. The view
        // itself is released on the main thread.
        final MBBannerView banner = bannerView;
        if (banner != null) {
            bannerView = null;
            com.velvovik.sdk.base.AdsThreads.runOnUiThread(banner::release);
        }
    }
}
