/*
 * Wraps an exchange InterstitialView as a mediation ad. The constructor builds the view's
 * AdViewManager and registers a local browser-close receiver. prepare then starts loading the bid
 * through that manager, and showScreen displays the loaded creative in the caller's activity.
 * Video bids are shown through an InterstitialVideoDialog and all others through the view's
 * InterstitialManager. The AdConfiguration built once in the constructor is used both for loading
 * and for showing, and destroy releases the manager, the receiver and any dialog; the expected
 * order is construct, prepare, showScreen, then destroy.
 */
package com.velvovik.adapters.exchange.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velvovik.adapters.exchange.R;
import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.api.rendering.InterstitialView;
import com.velvovik.adapters.exchange.configuration.AdConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.BidResponse;
import com.velvovik.adapters.exchange.rendering.bidding.InterstitialViewListener;
import com.velvovik.adapters.exchange.rendering.models.InterstitialDisplayProperties;
import com.velvovik.adapters.exchange.rendering.utils.broadcast.local.BaseLocalReceiver;
import com.velvovik.adapters.exchange.rendering.utils.broadcast.local.BrowserCloseReceiver;
import com.velvovik.adapters.exchange.rendering.views.AdViewManager;
import com.velvovik.adapters.exchange.rendering.views.interstitial.DialogKeyListener;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialManager;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialVideoDialog;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdLoaderWork;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediationRequest;

import java.lang.ref.WeakReference;
import java.util.Timer;

public final class InterstitialBridge extends MediatedAd implements BidResult, AdLoaderWork,
        InterstitialViewListener {
    /**
     * Load request used for callbacks; prepare replaces it with the request taken from the
     * MediationRequest.
     */
    public AdLoadRequest2 listener;
    public final BidResponse biddingParams;
    public final InterstitialView adView;
    /**
     * Settings for this bid, kept apart from the manager's own configuration; rewarded and
     * adFormat come from the request and bid, and settings is reused when showing.
     */
    public final AdConfiguration config;

    public InterstitialBridge(AdLoadRequest2 request, BidResponse params) throws ExchangeException {
        biddingParams = params;
        InterstitialView view = new InterstitialView(request.getContext());
        InterstitialView.ControllerListener controllerListener = new InterstitialView.ControllerListener(view);
        // Set up the view controller and listen for the in-app browser being closed
        try {
            view.setScreenVisibility(view.getVisibility());
            // The manager must be assigned to the view before the receiver is built, because the
            // receiver's broadcast id is read from the manager's configuration.
            int broadcastId = (view.adViewManager = new AdViewManager(view.getContext(), controllerListener, view,
                    view.interstitialManager)).adConfiguration.broadcastId;
            BrowserCloseReceiver receiver = new BrowserCloseReceiver(broadcastId, view.broadcastListener);
            view.localReceiver = receiver;
            Context context = view.getContext();
            BaseLocalReceiver registeredReceiver = view.localReceiver;
            // The application context both registers the receiver and is stored on it, so destroy
            // can later unregister it from the same LocalBroadcastManager.
            LocalBroadcastManager.getInstance(receiver.applicationContext = context.getApplicationContext())
                    .registerReceiver(registeredReceiver,
                    new IntentFilter("com.velvovik.adapters.dsp.rendering.browser.close"));
        } catch (Exception e) {
            // Any setup failure is rethrown as one ExchangeException that carries the full stack
            // trace text.
            throw new ExchangeException("AdView initialization failed: " + Log.getStackTraceString(e));
        }
        adView = view;
        config = new AdConfiguration();
        // rewarded is true only when the request format equals 6; a video bid gets adFormat 4, any
        // other bid gets 2.
        config.rewarded = request.getFormat() == 6;
        config.adFormat = params.isVideo ? 4 : 2;
        config.settings = request.getSettings();
    }

    @Override
    public final void destroy() {
        super.destroy();
        InterstitialView view = adView;
        AdViewManager manager = view.adViewManager;
        if (manager != null) {
            manager.destroy();
        }
        BaseLocalReceiver receiver = view.localReceiver;
        if (receiver != null) {
            Context context = receiver.applicationContext;
            // The receiver is unregistered only while a context is stored, and the context is then
            // cleared, so a repeated destroy skips this step.
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
                receiver.applicationContext = null;
            }
            view.localReceiver = null;
        }
        // A dialog exists only after a video bid was shown; it is hidden, cancelled and emptied of
        // its ad views.
        Dialog dialog = view.dialog;
        if (dialog != null) {
            dialog.hide();
            view.dialog.cancel();
            view.dialog.adViewContainer.removeAllViews();
        }
    }

    @Override
    public final void startWork(MediationRequest request) {
        listener = request.getAdLoadRequest();
        // The listener is attached before loadBid, so load callbacks from the view reach this
        // bridge.
        adView.setInterstitialViewListener(this);
        adView.setPubBackGroundOpacity(1.0F);
        adView.adViewManager.loadBid(config, biddingParams);
    }

    @Override
    public final void showScreen(AdEventListener eventListener) {
        Activity activity = eventListener.getActivity(this);
        // Without an activity nothing is shown and no event is reported.
        if (activity == null) {
            return;
        }
        InterstitialView view = adView;
        AdViewManager manager = view.adViewManager;
        InterstitialManager interstitialManager = view.interstitialManager;
        // The manager holds the activity only weakly, so this reference does not keep a finished
        // activity in memory.
        manager.activityReference = new WeakReference<>(activity);
        InterstitialDisplayProperties properties = interstitialManager.displayProperties;
        // The bid's video flag is copied into the display properties and also picks the branch
        // below.
        boolean isVideo = properties.isVideo = biddingParams.isVideo;
        properties.settings = config.settings;
        // Video creatives are shown in a dedicated dialog, others through the interstitial manager
        if (isVideo) {
            boolean rewarded = config.rewarded;
            InterstitialVideoDialog dialog = new InterstitialVideoDialog(activity, interstitialManager, view);
            // The new dialog starts unpaused, with no countdown timer, zero remaining time and a
            // close delay of -1.
            dialog.videoPaused = false;
            dialog.hasEndCard = false;
            dialog.countDownTimer = null;
            dialog.remainingTime = 0;
            dialog.closeDelay = -1;
            dialog.rewarded = rewarded;
            Looper mainLooper = Looper.getMainLooper();
            dialog.handler = new Handler(mainLooper);
            dialog.timer = new Timer();
            // Only rewarded dialogs get the countdown overlay layout.
            if (rewarded) {
                dialog.countdownOverlay = (RelativeLayout) LayoutInflater.from(activity)
                        .inflate(R.layout.cas_ex_lyt_countdown_circle_overlay, null);
            }
            dialog.setOnKeyListener(new DialogKeyListener());
            // Storing the dialog on the view lets destroy find it and cancel it.
            view.dialog = dialog;
            dialog.showCloseOnComplete = true;
            // The end-card flag that was cleared above is replaced here by the controller's
            // answer.
            dialog.hasEndCard = view.adViewManager.controller.hasEndCard();
            InterstitialVideoDialog shownDialog = view.dialog;
            shownDialog.interstitialView = view;
            shownDialog.show();
            return;
        }
        interstitialManager.show(activity, view);
    }
}
