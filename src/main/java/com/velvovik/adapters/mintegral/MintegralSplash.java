/*
 * Loads and shows a Mintegral splash ad in a full-screen dialog, acting as its load, show and
 * dialog-show listener. Load results go to the pending callback once. showScreen checks readiness,
 * builds a non-cancelable dialog holding an empty RelativeLayout and shows it. Only when the
 * dialog reports it is shown does onShow ask the handler to draw the splash into that container.
 * Dismissal or show failure closes the dialog and notifies the current listener, and destroy tears
 * down the handler and dialog.
 */
package com.velvovik.adapters.mintegral;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.velvovik.mediation.core.ExtraAdCallback;
import com.velvovik.mediation.core.BidResult;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

import unnamed.AdError2;

public final class MintegralSplash extends com.velvovik.mediation.core.MediatedAd implements
        com.velvovik.mediation.core.BiddingAd, BidResult, MBSplashLoadListener,
        MBSplashShowListener, DialogInterface.OnShowListener {

    public String unitId;
    public MBSplashHandler splashHandler;
    public ExtraAdCallback loadRequest;

    public RelativeLayout container;
    public Dialog dialog;

    /**
     * A load failure after the callback was already answered is treated as a failure to show.
     */
    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds2, String msg, int code) {
        if (loadRequest != null) {
            loadRequest.onLoadFailed(com.velvovik.adapters.applovin.AdapterHelper.mapLoadErrorMessage(msg));
            loadRequest = null;
        } else {
            onShowFailed(mBridgeIds2, msg);
        }
    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds, int loadCode) {
        setCreativeId(splashHandler == null ? null : splashHandler.getCreativeIdWithUnitId());
        if (loadRequest != null) {
            loadRequest.onLoaded(this);
        }
        loadRequest = null;
    }

    @Override
    public void showScreen(com.velvovik.mediation.api.AdEventListener adEventListener) {
        if (splashHandler == null || !splashHandler.isReady(unitId)) {
            adEventListener.onAdShowFailed(AdError2.NOT_READY, this);
            return;
        }
        Context activity = adEventListener.getActivity(this);
        // Without a context no dialog can be built; getActivity has reported the show failure.
        if (activity == null) return;
        splashHandler.setSplashShowListener(this);

        // The splash runs in its own full-screen dialog with no title; setCancelable(false) keeps
        // the back key from closing it, so it closes through onDismiss or onShowFailed.
        final Dialog splashDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        splashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        splashDialog.setCancelable(false);
        // Showing the dialog triggers onShow below, which is where the splash is actually placed
        // into the container.
        splashDialog.setOnShowListener(this);

        Context appContext = activity.getApplicationContext();
        // The container uses the application context and fills the dialog; container and dialog
        // are kept in fields for onShow, dismissal and destroy.
        container = new RelativeLayout(appContext);
        splashDialog.setContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        dialog = splashDialog;
        splashDialog.show();
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        try {
            MBSplashHandler ad = splashHandler;
            RelativeLayout view = container;
            if (ad != null && view != null) {
                ad.show(view, unitId);
            } else if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
        } catch (Throwable e) {
            // An exception from the SDK show is reported as a show failure, which also dismisses
            // the dialog.
            onShowFailed(null, e.getLocalizedMessage());
        }
    }

    @Override
    public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean flag) {
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onAdTick(MBridgeIds mBridgeIds, long millisUntilFinished) {
    }

    @Override
    public void onDismiss(MBridgeIds mBridgeIds, int event) {
        // The dialog is dismissed and the field cleared before listeners hear of the close, so a
        // later destroy does not dismiss it again.
        Dialog splashDialog = dialog;
        if (splashDialog != null) {
            splashDialog.dismiss();
        }
        dialog = null;

        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    @Override
    public void onShowFailed(MBridgeIds mBridgeIds, String msg) {
        Dialog splashDialog = dialog;
        if (splashDialog != null) {
            splashDialog.dismiss();
        }
        dialog = null;

        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdShowFailed(com.velvovik.adapters.applovin.AdapterHelper.mapLoadErrorMessage(msg), this);
        }
    }

    @Override
    public void onShowSuccessed(MBridgeIds mBridgeIds) {
        com.velvovik.mediation.api.AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression(this);
        }
    }

    @Override
    public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

    }

    /**
     * The container and handler fields are cleared first, so a pending onShow dismisses the dialog
     * instead of showing the ad; then the handler is destroyed and any open dialog dismissed.
     */
    @Override
    public void destroy() {
        super.destroy();
        container = null;
        MBSplashHandler ad = splashHandler;
        if (ad != null) {
            splashHandler = null;
            ad.setSplashShowListener(null);
            ad.setSplashShowListener(null);
            ad.onDestroy();
        }
        Dialog splashDialog = dialog;
        if (splashDialog != null) {
            splashDialog.dismiss();
        }
        dialog = null;
    }
}
