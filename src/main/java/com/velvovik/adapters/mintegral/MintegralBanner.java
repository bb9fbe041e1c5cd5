package com.velvovik.adapters.mintegral;

import android.view.View;

import com.velvovik.mediation.core.m;
import com.velvovik.mediation.core.n;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

import unnamed.DestroyBannerTask;

/**
 * Mintegral banner adapter. The request is answered once, through the load callbacks.
 */
public final class MintegralBanner extends com.velvovik.mediation.core.b implements m,
        com.velvovik.mediation.core.e, BannerAdListener {

    public n request;
    public MBBannerView bannerView;

    @Override
    public View createView(n request, com.velvovik.mediation.api.a adEventListener) {
        View view = bannerView;
        // Visibility is forced on every time the view is handed out for display.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onLeaveApp(MBridgeIds mBridgeIds) {
    }

    @Override
    public void showFullScreen(MBridgeIds mBridgeIds) {
        // Opening and closing the banner's full-screen view are forwarded through a and K.
        com.velvovik.mediation.api.a listener = getListener();
        if (listener != null) {
            listener.a(this);
        }
    }

    @Override
    public void closeFullScreen(MBridgeIds mBridgeIds) {
        com.velvovik.mediation.api.a listener = getListener();
        if (listener != null) {
            listener.K(this);
        }
    }

    @Override
    public void onCloseBanner(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
        MBBannerView banner = bannerView;
        // The creative id is set before the request is answered, so it is available when V runs.
        setCreativeId(banner == null ? null : banner.getCreativeIdWithUnitId());
        if (request != null) {
            request.V(this);
        }
        request = null;
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String msg) {
        if (request != null) {
            request.F(com.velvovik.adapters.applovin.c.y(msg));
        }
        request = null;
    }

    @Override
    public void onLogImpression(MBridgeIds mBridgeIds) {
        com.velvovik.mediation.api.a listener = getListener();
        if (listener != null) {
            listener.q(this);
        }
    }

    @Override
    public void onClick(MBridgeIds mBridgeIds) {
        com.velvovik.mediation.api.a listener = getListener();
        if (listener != null) {
            listener.l(this);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The field is cleared first so that nothing reaches the view after destroy. The view
        // itself is torn down by DestroyBannerTask, handed to b.b.
        final MBBannerView banner = bannerView;
        if (banner != null) {
            bannerView = null;
            com.velvovik.sdk.base.b.b(new DestroyBannerTask(banner, 2));
        }
    }
}
