/*
 * Drives a native-ad interstitial screen by keeping a most-recent-first stack of page-state
 * integers and reacting to each page change. A page change picks a time-tracking bucket in
 * PageTimeTracker, may switch the close icon and sets the landing page type on the ad state.
 * onCreate must run before bindRootView, because bindRootView reads adConfig and adData, which
 * onCreate fills in. bindRootView then wires the click areas, the wait countdown and the delayed
 * close button. Lifecycle calls resume or pause the bucket for the current page. postRunnableFor
 * either runs a runnable at once or keeps it under the state id registered for its token.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.ad.BaseAd;
import com.talmevex.adsdk.ad.interstitial.nativead.landing.LandingPageBridge;
import com.talmevex.adsdk.ad.interstitial.nativead.landing.NativeLandingPage;
import com.talmevex.adsdk.ad.interstitial.nativead.overlay.OverlayPage;
import com.talmevex.adsdk.ad.nativead.NativeAdClickHandler;
import com.talmevex.adsdk.ad.nativead.NativeAdImpl;
import com.talmevex.adsdk.api.adview.MediaView;
import com.talmevex.adsdk.api.config.InterstitialSetting;
import com.talmevex.adsdk.api.core.BaseAdInfo;
import com.talmevex.adsdk.api.media.MediaOptions;
import com.talmevex.adsdk.base.common.utils.CollectionUtils;
import com.talmevex.adsdk.base.common.utils.DensityUtils;
import com.talmevex.adsdk.base.common.utils.SdkCountDownTimer;
import com.talmevex.adsdk.base.common.utils.ResourceUtils;
import com.talmevex.adsdk.base.common.visibility.VisibilityMonitor;
import com.talmevex.adsdk.controller.landing.LandingPageStyleConfig;
import com.talmevex.adsdk.inner.options.NativeAdTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the ad's callback and as the landing-page style provider, and layers page tracking and
 * close-button timing on top of the root, helper and ad references held by NativeInterstitialBase.
 */
public abstract class BaseNativeInterstitial extends NativeInterstitialBase implements BaseAd.Callback, LandingPageBridge.StyleProvider {
    /**
     * Index 0 is the current page state and index 1 the one before it. A state appears at most
     * once, because setPageState removes an old entry before it inserts the new one. Every access
     * locks on the list itself.
     */
    private final List<Integer> pageStack = new ArrayList<Integer>();

    protected boolean loaded = false;

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected int lastState = 0;

    protected NativeInterstitialConfig adConfig;

    protected SdkCountDownTimer autoCloseTimer;
    protected SdkCountDownTimer guideTimer;
    protected SdkCountDownTimer hideTimer;

    protected SdkCountDownTimer countDownTimer;
    @Nullable
    protected InterstitialSetting adData;

    /**
     * True when the ad info says the wait cannot be skipped. While it is set, isAdReady returns
     * false, and on page 0 the close countdown uses the minimum watch time.
     */
    protected AtomicBoolean needsWait = new AtomicBoolean(false);

    protected boolean enabled = true;

    @NonNull
    private final PageTimeTracker viewState = new PageTimeTracker();
    /**
     * Maps a token to the state id that postRunnableFor stores its runnables under. The keys are
     * weak, so an entry goes away once its token is garbage-collected.
     */
    private final WeakHashMap<Object, Integer> tokenIds = new WeakHashMap<Object, Integer>();
    /**
     * State id, then token, then the deferred runnable. Because the inner map uses the token as
     * key, each token keeps at most one runnable per state.
     */
    private final Map<Integer, WeakHashMap<Object, Runnable>> pendingRunnables = new HashMap<Integer, WeakHashMap<Object, Runnable>>();
    /**
     * bindCountDownButton registers this on the countdown button and onDestroy unregisters it. It
     * forwards every change to onVisibilityChanged.
     */
    private final VisibilityMonitor.Listener visibilityListener = new VisibilityMonitor.Listener() {
        @Override
        public final void onVisibilityChanged(final boolean z) {
            BaseNativeInterstitial.this.onVisibilityChanged(z);
        }
    };
    /**
     * Set by releaseTimers(int). From then on checkClosable allows back and dismiss only while
     * page 0 is on top.
     */
    private boolean isClosed = false;
    private Runnable pendingAction = null;
    /**
     * Shows the close button. scheduleCloseButton posts it on mainHandler after a delay, and
     * onDestroy clears it.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public final void run() {
            BaseNativeInterstitial.this.showCloseButton();
        }
    };

    public BaseNativeInterstitial(@NonNull Activity activity) {
        super(activity);
        // Makes this the interstitial the landing bridge talks to, replacing any earlier one. The
        // weak reference lets the presenter be collected once it is gone.
        LandingPageBridge.currentInterstitial = new WeakReference<>(this);
    }

    @NonNull
    public abstract NativeInterstitialConfig createAdConfig();

    /**
     * Example: with the stack at [0], calling setPageState(9) gives [9, 0], and calling
     * setPageState(0) after that gives [0, 9]. The landing page type comes out as 1 for page 0, 4
     * for page 1, 5 for pages 2, 8 and 9, and 2 for pages 4 and 5. Page 7 gives 3 when an overlay
     * page exists and 2 otherwise. States 3 and 6 keep 1 and enter no time bucket.
     */
    public void setPageState(int i) {
        // Move the page to the top of the stack, dropping an earlier entry for it.
        synchronized (pageStack) {
            synchronized (pageStack) {
                pageStack.remove(Integer.valueOf(i));
            }
            pageStack.add(0, i);
        }
        // Reads back the top of the stack, which is the value pushed just above.
        int pageType = getCurrentPageState();
        NativeAdImpl nativeAd = this.adView;
        if (nativeAd != null) nativeAd.onPageChanged(i);
        // Every listed state restarts the ad's show time. State 3 and values outside 0 to 9 leave
        // the earlier show time in place.
        if (i == 0 | i == 1
                | i == 2 | i == 4
                | i == 5 | i == 6
                | i == 7 | i == 8
                | i == 9) {
            NativeAdImpl nativeAd2 = this.adView;
            if (nativeAd2 != null) {
                ((BaseAdInfo) nativeAd2.getAdState()).setShowTime(SystemClock.elapsedRealtime());
            }
        }
        // Stays 1 for page 0 and for any state that no branch below matches.
        int landingPageType = 1;
        if (pageType == 0) {
            viewState.enter(viewState.mainPage);
        } else if (pageType == 1) {
            viewState.enter(viewState.secondaryPage);
            setCloseIcon(R.drawable.talmevex_ic_close);
            landingPageType = 4;
        } else if (pageType == 2 || pageType == 8 || pageType == 9) {
            setCloseIcon(R.drawable.talmevex_ic_close);
            viewState.enter(viewState.guidePage);
            landingPageType = 5;
        } else if (pageType == 4) {
            viewState.enter(viewState.detailPage);
            landingPageType = 2;
        } else if (pageType == 5) {
            viewState.enter(viewState.endPage);
            setCloseIcon(R.drawable.talmevex_ic_close);
            landingPageType = 2;
        } else if (pageType == 7) {
            // When interstitialAd is not a NativeInterstitialAd, page 7 keeps the default type 1
            // but still enters the extra bucket.
            if (interstitialAd instanceof NativeInterstitialAd) {
                OverlayPage overlayPage = ((NativeInterstitialAd) interstitialAd).overlayPage;
                if (overlayPage != null) {
                    landingPageType = 3;
                } else {
                    landingPageType = 2;
                }
            }
            viewState.enter(viewState.extraPage);
            setCloseIcon(R.drawable.talmevex_ic_close);
        }
        // adView is only assigned in onCreate, so it may still be null here.
        if (adView != null && adView.getAdState() != null) {
            adView.getAdState().setPageType(landingPageType);
        }
    }

    /**
     * Returns the previous page state, or -1 when the stack holds fewer than two entries.
     */
    private int getSecondPageType() {
        synchronized (pageStack) {
            if (pageStack.size() >= 2) {
                return pageStack.get(1);
            }
        }
        return -1;
    }

    /**
     * Always true until releaseTimers(int) marks the screen closed. After that, only page 0
     * passes, and in that case the helper is created first if it does not exist yet.
     */
    private boolean checkClosable() {
        if (isClosed) {
            int pageType = getCurrentPageState();
            if (pageType == 0) {
                getOrCreateHelper();
                return true;
            }
            return false;
        }
        return true;
    }

    @NonNull
    private LandingPageStyleConfig createLandingStyle() {
        int dialogStyle = LandingStyleResolver.resolve(adView);
        int rootHeight = adRootView != null ? adRootView.getMeasuredHeight() : 0;
        return new LandingPageStyleConfig(NativeLandingPage.class, 9, rootHeight, dialogStyle);
    }

    /**
     * True for states 2, 6, 8 and 9. onPause uses it to decide whether to build a landing style.
     */
    public final boolean isActionState() {
        int state = getCurrentPageState();
        return state == 2
                || state == 6
                || state == 8
                || state == 9;
    }

    /**
     * Does nothing without a root view. Otherwise it flags the helper and posts work to it that is
     * bound to the current root.
     */
    public final void showPreviewFrame() {
        if (adRootView != null) {
            DecodeState helper = getOrCreateHelper();
            ViewGroup root = adRootView;
            helper.previewRequested = true;
            helper.post(new DecodeState$6(helper, root));
        }
    }

    public final boolean hasAdData() {
        return adData != null;
    }

    /**
     * Needs a setting that is present and not expired, and no forced wait still pending.
     */
    public final boolean isAdReady() {
        return adData != null
                && hasAdData()
                && (adData == null || !adData.isExpired())
                && !needsWait.get();
    }

    @Override
    public void bindRootView(int containerId) {
        super.bindRootView(containerId);
        // The super call reports an error when it cannot find the root view, so binding stops
        // there.
        if (adRootView == null) return;
        ((NativeInterstitialAd) interstitialAd).pageTracker = viewState;
        // Page 0 starts with the arrow icon. Later pages switch it to the plain close icon in
        // setPageState.
        setCloseIcon(R.drawable.talmevex_ic_close_arrow);
        setupCountDown();
        showAd();
        // The page moves to 0 only after showAd has bound the helper, and before any click area is
        // registered.
        setPageState(0);
        ViewGroup root = adRootView;
        MediaView mediaView = root.findViewById(R.id.inter_media);
        if (mediaView != null) mediaView.setTag(Integer.valueOf(6));
        // In full-click mode the whole root reports clicks, and the media layer stops intercepting
        // so taps reach the root. Otherwise the media view and its container are registered one by
        // one.
        if (adConfig.fullClickable) {
            root.setTag(Integer.valueOf(11));
            addClickArea(root, 1, ((NativeInterstitialAd) interstitialAd).nativeAd, adData.getClickMode());
            if (mediaView != null) mediaView.getMediaLayer().setClickIntercept(false);
        } else {
            if (mediaView != null) {
                addClickArea(mediaView, 1, ((NativeInterstitialAd) interstitialAd).nativeAd, adData.getClickMode());
                // A clickable media area lets touches pass through its layer. Otherwise the layer
                // intercepts them.
                if (adData.isMediaClickable()) {
                    mediaView.setMediaAreaClickable(true);
                    mediaView.getMediaLayer().setClickIntercept(false);
                } else {
                    mediaView.setMediaAreaClickable(false);
                    mediaView.getMediaLayer().setClickIntercept(true);
                }
            }
            View mediaContainer = root.findViewById(R.id.inter_media_container);
            NativeAdTracker trackingListener;
            if (mediaContainer != null) {
                mediaContainer.setTag(Integer.valueOf(7));
                // A container that is not clickable is still registered, but with EMPTY_LISTENER,
                // so its touches are dropped.
                if (adData.isContainerClickable()) {
                    if (mediaView != null) mediaView.setOtherClickAreaClick(true);
                    trackingListener = ((NativeInterstitialAd) interstitialAd).nativeAd;
                } else {
                    if (mediaView != null) mediaView.setOtherClickAreaClick(false);
                    trackingListener = NativeInterstitialBase.EMPTY_LISTENER;
                }
                addClickArea(mediaContainer, 1, trackingListener, adData.getClickMode());
            }
        }
        bindCountDownButton();
        // Converts the delay to milliseconds. For example, 3 seconds becomes a 3000 ms wait, and 0
        // or a negative value shows the button at once.
        scheduleCloseButton(adConfig.closeDelaySeconds * 1000L);
    }

    @Override
    public final boolean isClosed() {
        return isClosed;
    }

    @Override
    public void onResume() {
        super.onResume();
        int state = getCurrentPageState();
        if (state == 0) {
            interstitialAd.getAdInfo();
            viewState.resume(viewState.mainPage);
        } else if (state == 1) {
            interstitialAd.getAdInfo();
            viewState.resume(viewState.secondaryPage);
        } else if (state == 2
                || state == 8
                || state == 9) {
            interstitialAd.getAdInfo();
            viewState.resume(viewState.guidePage);
        } else if (state == 5) {
            interstitialAd.getAdInfo();
            viewState.resume(viewState.endPage);
        } else if (state == 4) {
            interstitialAd.getAdInfo();
            viewState.resume(viewState.detailPage);
        } else if (state == 7) {
            interstitialAd.getAdInfo();
            viewState.resume(viewState.extraPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);

        VisibilityMonitor.unregister(countDownButton, visibilityListener);
    }

    @Override
    public final void tryShow() {
        if (countDownButton == null
                || countDownButton.getVisibility() == View.VISIBLE && countDownButton.countDownFinished) {
            notifyShow();
        }
    }

    @Override
    public final int getPageType() {
        int state = getCurrentPageState();
        int secondPage = getSecondPageType();
        if (state == 1) return 2;
        else if (state == 2) {
            if (secondPage == 5) {
                return 4;
            }
            return 2;
        } else if (state == 3) return 3;
        else if (state == 5 || state == 6) return 4;
        else if (state == 7 || state == 8) return 5;
        else if (state == 9) {
            if (secondPage == 1) {
                return 2;
            }
            if (secondPage == 5) {
                return 4;
            }
            return 9;
        }
        return 1;
    }

    @Override
    public final boolean canGoBack() {
        return checkClosable();
    }

    @Override
    public final boolean canDismiss() {
        return checkClosable();
    }

    @Override
    public void onPause() {
        if (isActionState()) createLandingStyle();
    }

    /**
     * Returns -1 while the stack is empty, which is the case before bindRootView sets page 0.
     */
    public final int getCurrentPageState() {
        synchronized (pageStack) {
            if (!pageStack.isEmpty()) {
                Objects.toString(pageStack.get(0));
                return pageStack.get(0);
            }
        }
        return -1;
    }

    /**
     * The advertiser label is hidden when the name is empty or the ad says not to show it.
     * Otherwise it gets the name with 4 dp horizontal and 1 dp vertical padding.
     */
    public final void bindAdLabel() {
        if (adRootView == null) return;
        TextView title = adRootView.findViewById(R.id.inter_advertiser);
        TextView adLabel = adRootView.findViewById(R.id.inter_ad_label);
        View strokeView = adRootView.findViewById(R.id.inter_view_stroke);
        if (title == null || adLabel == null) return;
        String advertiserName = interstitialAd.getAdInfo().getAdvertiserName();
        if (TextUtils.isEmpty(advertiserName) || !interstitialAd.shouldShowAdvertiser()) {
            title.setVisibility(View.GONE);
            strokeView.setVisibility(View.GONE);
        } else {
            title.setText(advertiserName);
            title.setPadding(DensityUtils.dpToPx(adRootView.getContext(), 4), DensityUtils.dpToPx(title.getContext(), 1), DensityUtils.dpToPx(title.getContext(), 4), DensityUtils.dpToPx(title.getContext(), 1));
            adLabel.setText(R.string.talmevex_tag);
            strokeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing unless the ad is loaded and has info. A timer starts only when the wait cannot
     * be skipped, no wait result exists yet, and resolveSeconds gives more than 0. For example, a
     * value of 5 makes a 5000 ms timer that ticks every 1000 ms.
     */
    public void setupCountDown() {
        if (interstitialAd.getAdInfo() == null
                || !interstitialAd.isLoaded()) return;
        final BaseAdInfo adInfo = interstitialAd.getAdInfo();
        needsWait.set(!adInfo.canSkipWait());
        if (needsWait.get()
                && adInfo.getWaitResult() == null) {
            int waitSeconds = NativeInterstitialConfig.resolveSeconds(adConfig.minWatchTime);
            if (waitSeconds > 0) {
                countDownTimer = new SdkCountDownTimer(waitSeconds * 1000L, 1000L) {
                    @Override
                    public final void onFinish() {
                        adInfo.onWaitFinished();
                        // The timer field is the token, so onCountDownFinish runs at once unless
                        // that timer has a registered state. If releaseTimers has already cleared
                        // the field, the token is null and nothing runs.
                        postRunnableFor(BaseNativeInterstitial.this.countDownTimer, new Runnable() {
                            @Override
                            public final void run() {
                                BaseNativeInterstitial.this.onCountDownFinish();
                            }
                        });
                    }

                    @Override
                    public final void onTick(long millisUntilFinished) {
                    }
                };
                countDownTimer.start();
            }
        }
    }

    public void showAd() {
        if (adRootView == null || adView == null) return;
        // Orientation value 1 selects portrait, and auto-play type 1 turns on auto-play before the
        // helper binds the root.
        MediaOptions.setPortrait(orientation == 1);
        if (interstitialAd.getAdInfo().getAutoPlayType() == 1) MediaOptions.enableAutoPlay();
        DecodeState helper = getOrCreateHelper();
        helper.bind(adRootView, adRootView, getAdStyle(), 1, adData.getClickMode(), countDownButton);
    }

    public void onCountDownFinish() {
    }

    public void bindCountDownButton() {
        if (countDownButton == null) return;
        VisibilityMonitor.register(countDownButton, visibilityListener);
    }

    /**
     * Makes a hidden button visible with an animation. On page 0 it also starts the countdown. The
     * countdown length is adConfig.countDownSeconds when that is 0 or more, or when the close
     * button mode is 2, and 0 otherwise. While a wait is pending on a loaded ad, the minimum watch
     * time replaces it. Example: countDownSeconds -1 with mode 1 gives 0, and with mode 2 it
     * passes -1.
     */
    public void showCloseButton() {
        if (countDownButton != null) {
            if (countDownButton.getVisibility() != View.VISIBLE) {
                countDownButton.setVisibility(View.VISIBLE);
                ViewAnimator.animateIn(countDownButton);
            }
            if (getCurrentPageState() == 0) {
                int countDownSeconds = (adConfig.countDownSeconds >= 0 || interstitialAd.getAdInfo().getCloseButtonMode() == 2) ? adConfig.countDownSeconds : 0;
                if (interstitialAd.isLoaded()) {
                    BaseAdInfo info = interstitialAd.getAdInfo();
                    if (needsWait.get() && info.getWaitResult() == null) {
                        int min = adConfig.minWatchTime;
                        countDownSeconds = NativeInterstitialConfig.resolveSeconds(min);
                    }
                }
                countDownButton.startCountDown(countDownSeconds, null);
            }
        }
    }

    /**
     * INVISIBLE keeps the button's layout space. clearAnimation stops any running entry animation.
     */
    public final void hideCloseButton() {
        if (countDownButton != null && countDownButton.getVisibility() == View.VISIBLE) {
            countDownButton.clearAnimation();
            countDownButton.setVisibility(View.INVISIBLE);
        }
    }

    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            onBecameVisible();
            return;
        }
        onBecameInvisible();
    }

    /**
     * Returns false without a root view, on pages 2 or 8, or when the guide is turned off.
     * Otherwise it inflates the guide, binds it and wires its click area. It then moves to page 9
     * and reschedules the close button with the guide's close delay, even when the container was
     * not found.
     */
    public final boolean showClickGuide() {
        if (adRootView == null
                || getCurrentPageState() == 2
                || getCurrentPageState() == 8
                || !adConfig.clickGuideEnabled) return false;
        ResourceUtils.inflate(adRootView.getContext(), R.layout.talmevex_view_click_guide, adRootView, adRootView != null);
        View viewContainer = adRootView.findViewById(R.id.inter_click_guide_container);
        if (viewContainer != null) {
            getOrCreateHelper().bind(adRootView, viewContainer, getAdStyle(), 3, adData.getClickMode(), viewContainer);
            viewContainer.setTag(Integer.valueOf(12));
            Button ctaButton = viewContainer.findViewById(R.id.inter_btn_cta);
            if (ctaButton != null) {
                ctaButton.setTag(Integer.valueOf(17));
                // Uses the install text when the ad has a bundle id, and the default
                // call-to-action text when it does not.
                ctaButton.setText(TextUtils.isEmpty(adView.getBundleId()) ? R.string.talmevex_cta_default : R.string.talmevex_cta_install);
            }
            View iconContainer = viewContainer.findViewById(R.id.inter_icon);
            iconContainer.setTag(Integer.valueOf(17));
            addClickArea(viewContainer, 3, adData.isContainerClickable() ? ((NativeInterstitialAd) interstitialAd).nativeAd : EMPTY_LISTENER, adData.getClickMode());
            ViewAnimator.animateIn(viewContainer);
        }
        View guideView = adRootView.findViewById(R.id.talmevex_layout_click_guide);
        // The view found by the guide layout id, when present, replaces the container for the
        // check that follows.
        if (guideView != null) viewContainer = guideView;
        if (viewContainer != null && adData != null) touchContext(viewContainer);
        setPageState(9);
        scheduleCloseButton((adData != null ? adData.getGuideCloseDelay() : 0) * 1000L);
        return true;
    }

    public final void notifyShow() {
        // The show goes ahead only when the subclass's onInterceptBack(true) returns true.
        if (onInterceptBack(true)) {
            super.tryShow();
        }
    }

    public abstract boolean onInterceptBack(boolean fromBack);

    public final boolean tryLandingPage() {
        // Builds a landing style and always returns false.
        createLandingStyle();
        return false;
    }

    @Override
    public void releaseTimers(int state) {
        isClosed = true;
    }

    /**
     * Cancels the guide, auto-close and wait countdown timers. The hide timer is cancelled only
     * when all is true. Each field is nulled, so a second call skips the timers already cleared.
     */
    public void releaseTimers(boolean all) {
        if (guideTimer != null) {
            guideTimer.cancel();
            guideTimer = null;
        }
        if (autoCloseTimer != null) {
            autoCloseTimer.cancel();
            autoCloseTimer = null;
        }
        if (all) {
            if (hideTimer != null) {
                hideTimer.cancel();
                hideTimer = null;
            }
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onCreate() {
        // The super call sets adView, so it must come before the hostRef assignment below. adData
        // and adConfig must be set before bindRootView uses them.
        super.onCreate();

        adData = interstitialAd.getAdInfo().getInterstitialSetting();

        adConfig = createAdConfig();

        adView.hostRef = new WeakReference<>(this);
    }

    @Override
    public LandingPageStyleConfig buildLandingConfig(Context context, String advertiser, int clickedViewId) {
        LandingPageStyleConfig styleConfig = null;
        int pageState = getCurrentPageState();
        if (pageState != 0) {
            if (pageState == 9) {
                styleConfig = createLandingStyle();
            }
        } else {
            int dialogStyle = LandingStyleResolver.resolve(adView);
            int rootHeight = adRootView != null ? adRootView.getMeasuredHeight() : 0;
            styleConfig = new LandingPageStyleConfig(NativeLandingPage.class, 0, rootHeight, dialogStyle);
        }
        LandingPageBridge.setStyleConfig(styleConfig);
        return styleConfig;
    }

    @Override
    public void onStop() {
        // The super call pauses the helper and the ad first. After that, the bucket for the
        // current page is paused, and states 3 and 6 are skipped.
        super.onStop();
        int state = getCurrentPageState();
        if (state == 0) {
            interstitialAd.getAdInfo();
            viewState.pause(viewState.mainPage);
        } else if (state == 1) {
            interstitialAd.getAdInfo();
            viewState.pause(viewState.secondaryPage);
        } else if (state == 2
                || state == 8
                || state == 9) {
            interstitialAd.getAdInfo();
            viewState.pause(viewState.guidePage);
        } else if (state == 5) {
            interstitialAd.getAdInfo();
            viewState.pause(viewState.endPage);
        } else if (state == 4) {
            interstitialAd.getAdInfo();
            viewState.pause(viewState.detailPage);
        } else if (state == 7) {
            interstitialAd.getAdInfo();
            viewState.pause(viewState.extraPage);
        }
    }

    public final void scheduleCloseButton(long delay) {
        // A positive delay hides the button and cancels any earlier pending show before posting a
        // new one. Repeated calls therefore restart the delay instead of stacking shows.
        if (delay > 0) {
            hideCloseButton();
            mainHandler.removeCallbacks(hideRunnable);
            mainHandler.postDelayed(hideRunnable, delay);
        } else {
            showCloseButton();
        }
    }

    public static void touchContext(View view) {
        if (!(view instanceof FrameLayout) && !(view instanceof RelativeLayout)) return;
        view.getContext();
    }

    /**
     * Does nothing without a root view. Callers pass the ad's click mode as scrollIndex.
     */
    public final void addClickArea(@NonNull View target,
                                   int actionState,
                                   @Nullable NativeAdTracker listener,
                                   int scrollIndex) {
        ViewGroup root = adRootView;
        if (root == null) return;
        NativeAdClickHandler.register(root, target, actionState, listener, scrollIndex);
    }

    /**
     * Drops the stored runnables for the given tokens, looking only under state id 1. Null tokens
     * are skipped, and nothing happens when no tokens are given or nothing is stored.
     */
    public final void removeRunnables(Object... tokens) {
        if (tokens.length == 0) return;
        synchronized (pendingRunnables) {
            WeakHashMap<Object, Runnable> runnableMap = pendingRunnables.get(1);
            if (CollectionUtils.isEmpty(runnableMap)) return;
            for (Object token : tokens) {
                if (token != null) runnableMap.remove(token);
            }
        }
    }

    /**
     * Runs the runnable right away when the token has no registered state,
     * otherwise stores it under that state to be run later.
     */
    public final boolean postRunnableFor(@Nullable Object token, @NonNull Runnable runnable) {
        // A null token returns false and the runnable does not run. True means it was stored,
        // replacing any earlier runnable for the same token and state.
        if (token == null) return false;
        Integer state;
        synchronized (tokenIds) {
            state = tokenIds.get(token);
        }
        if (state == null) {
            runnable.run();
            return false;
        }
        synchronized (pendingRunnables) {
            WeakHashMap<Object, Runnable> runnableMap = pendingRunnables.get(state);
            if (runnableMap == null) {
                runnableMap = new WeakHashMap<Object, Runnable>();
                pendingRunnables.put(state, runnableMap);
            }
            runnableMap.put(token, runnable);
        }
        return true;
    }
}
