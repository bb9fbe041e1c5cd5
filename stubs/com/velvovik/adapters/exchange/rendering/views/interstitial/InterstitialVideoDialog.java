// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the full-screen dialog that
// shows a video interstitial. The playback fields are set by the bridge; the stand-in plays
// nothing and only shows the view, reporting the show, and the close when the dialog goes.
package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.velvovik.adapters.exchange.api.rendering.InterstitialView;

import java.util.Timer;

public final class InterstitialVideoDialog extends Dialog {
    public final ViewGroup adViewContainer;
    public InterstitialView interstitialView;
    public boolean videoPaused;
    public boolean hasEndCard;
    public boolean rewarded;
    public boolean showCloseOnComplete;
    public CountDownTimer countDownTimer;
    public long remainingTime;
    public int closeDelay;
    public Handler handler;
    public Timer timer;
    public RelativeLayout countdownOverlay;

    public InterstitialVideoDialog(Activity activity, InterstitialManager manager, InterstitialView view) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        interstitialView = view;
        adViewContainer = new FrameLayout(activity);
        setContentView(adViewContainer);
    }

    @Override
    public void show() {
        InterstitialView view = interstitialView;
        if (view.getParent() instanceof ViewGroup parent) parent.removeView(view);
        adViewContainer.addView(view);
        super.show();
        view.onShownIn(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The bridge's timer has a thread of its own, which must not outlive the dialog.
        if (timer != null) timer.cancel();
    }
}
