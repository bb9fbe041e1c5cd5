/*
 * Banner loader that renders the current mediation ad's view inside a BannerAdLayout and refreshes
 * it on a timer. When a load completes, onAdReady creates the ad view, replaces the container's
 * children and, if the container is on screen, starts the BannerRefreshTask, which calls
 * restartLoad after enough visible seconds. The interval comes from the adapter chosen in
 * selectMediation, or from SdkConfig when none was given. In layout-editor mode the constructor
 * shows a placeholder TextView sized to the banner, and restartLoad only resizes it instead of
 * loading. Clears caused by expiry are ignored, so an expired banner stays on screen until
 * replaced.
 */
package com.velvovik.internal.content.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.velvovik.internal.ViewUtils;
import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.internal.content.AdLoadError;
import com.velvovik.internal.content.CasContentAd;

import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.UnitConfig;
import com.velvovik.internal.services.AdEventTask;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.ManagedAd;
import com.velvovik.mediation.core.InterstitialAd2;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.ViewProvider;
import com.velvovik.sdk.base.AdsThreads;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.BannerAdLayout;
import unnamed.BannerSize;
import unnamed.SdkConfig;
import unnamed.el5;
import unnamed.rl3;

public final class BannerAdView2 extends AbstractAdContent {

    public final BannerAdLayout container;
    /**
     * Holds this view only through a weak reference and counts visible seconds toward the next
     * refresh.
     */
    public final BannerRefreshTask refreshTask;
    /**
     * Last interval read from the adapter, stored even when negative.
     */
    public int rawRefreshSec;
    /**
     * Interval used by refresh, read by BannerRefreshTask on each tick; only a non-negative
     * adapter value updates it, so a later -1 keeps the earlier value.
     */
    public volatile int refreshSec;

    public BannerAdView2(Context context, BannerAdLayout container) {
        // Format 2 gives sizeType 0 and BannerSize.BANNER in BannerSettings; the empty unit id is
        // filled from SdkConfig.defaultUnit in loadAd.
        super(context, new BannerSettings(2, ""));

        this.container = container;
        refreshTask = new BannerRefreshTask(this);
        // -1 means no interval has been taken from mediation. Refresh then falls back to
        // SdkConfig.INSTANCE.refreshInterval.
        rawRefreshSec = -1;
        refreshSec = -1;

        if (container.isInEditMode()) {
            BannerSettings settings = (BannerSettings) content;
            TextView view = new TextView(context);
            view.setBackgroundColor(Color.rgb(0, 196, 147));
            view.setTextColor(Color.BLACK);
            view.setText("CAS Banner View");
            view.setGravity(Gravity.CENTER);
            // An empty size falls back to BannerSize.BANNER so the placeholder has a size to show.
            if (getBannerSize().isEmpty()) {
                settings.applyAdSize(BannerSize.BANNER);
            }
            final BannerSize size = getBannerSize();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float density = displayMetrics.density;
            // Converts dp to pixels, rounding to nearest: for example a width of 320 at density
            // 2.75 gives 320*2.75+0.5 = 880.5, truncated to 880.
            final Point p1 = new Point((int) (size.width * density + 0.5F),
                    (int) (size.height * density + 0.5F));
            container.addView(view, p1.x, p1.y);
        }
    }

    @Override
    public final void onLoadFailed(MediationAd ad, AdError2 error) {
        ad.getClass();

        if (AdLog.isLoggable(this, 5)) {
            AdLog.log(this, ad.getSourceName() + ": " + "Failed: " + error,
                    5);
        }
        super.clearCurrentAd(false);
        refreshIfNeeded();
    }

    @Override
    public final void destroyAd(MediationAd ad) {
        ad.getClass();

        // Stops the refresh timer and empties the container before the base destroy; a failure to
        // remove views is logged and does not stop the destroy.
        refreshTask.cancel();
        try {
            ViewGroup container = this.container;
            if (container != null) {
                container.removeAllViews();
            }
        } catch (Throwable e) {
            AdLog.log(this, "Remove all child views " + Log.getStackTraceString(e),
                    6);
        }
        super.destroyAd(ad);
    }

    @Override
    public final void clearCurrentAd(boolean expired) {
        // Expired clears are ignored, so onAdExpired still restarts loading or reports EXPIRED,
        // but the old banner and currentAd2 stay until replaced.
        if (!expired) {
            super.clearCurrentAd(false);
        }
    }

    public final void refreshIfNeeded() {
        // Loads only when auto reload is on, no load is running or suspended, no ad is shown, and
        // a unit id exists either in the settings or as SdkConfig.defaultUnit.
        if (autoReloadEnabled && !isLoading && !isSuspended
                && currentAd2 == null && (((BannerSettings) content).unitId.length() > 0
                || SdkConfig.defaultUnit != null)) {
            restartLoad(1, null);
        }
    }

    @Override
    public final void onLoadFailed(AdError2 error) {
        // Error code 1 drops the current ad; otherwise a still-present ad keeps showing and its
        // visible-second count restarts from 0, delaying the next refresh by a full interval.
        if (error.code == 1) {
            super.clearCurrentAd(false);
        }

        if (currentAd2 == null) return;
        refreshTask.visibleSeconds = 0;
    }

    @Override
    public final void onAdLoaded2(MediationAd ad) {
        ad.getClass();
    }

    @Override
    public final void onTrackerAttached(CasContentAd tracker) {
        tracker.getClass();
    }

    @Override
    public final String getLogTag() {
        // Appends the banner size to the base tag so log lines tell banners of different sizes
        // apart.
        StringBuilder sb = new StringBuilder(super.getLogTag());
        sb.append(getBannerSize());
        return sb.toString();
    }

    public final BannerSize getBannerSize() {
        return ((BannerSettings) content).bannerSize;
    }

    @Override
    public final void loadAd(int stackLevel) {
        // A zero stackLevel throws NullPointerException through throw null.
        if (stackLevel == 0) throw null;

        // Calls during a load or suspension are dropped with a log message, not queued.
        if (isLoading || isSuspended) {
            AdLog.log(this, "Loading Ad in progress, please wait for the load response", 3);
            return;
        }
        MediationAd ad = this.currentAd2;
        // A current ad that is an InterstitialAd2 and not a ManagedAd stops this load; the posted
        // rl3 task handles it instead.
        if (ad != null && !(ad instanceof ManagedAd)) {
            if (ad instanceof InterstitialAd2) {
                if (AdLog.isLoggable(this, 3)) {
                    AdLog.log(this, ad.getSourceName() +
                            ": Single Ad destroy before load new ad", 3);
                }
                AdsThreads.post(new rl3(this, 2));
                return;
            }
        }

        BannerSettings settings = (BannerSettings) content;

        // An empty unit id is filled from SdkConfig.defaultUnit when one exists; otherwise the
        // load goes on with the empty id.
        if (settings.unitId.length() == 0) {
            UnitConfig unit = SdkConfig.defaultUnit;
            if (unit != null) {
                settings.unitId = unit.id;
            }
        }

        // The settings' format, not stackLevel, is passed to the base loadAd.
        super.loadAd(settings.format);
    }

    @Override
    public final void restartLoad(int stackLevel, Context context) {
        BannerAdLayout container = this.container;
        if (container != null && container.isInEditMode()) {
            View child = container.getChildAt(0);
            if (child != null) {
                final BannerSize size = getBannerSize();
                final ViewGroup.LayoutParams params = child.getLayoutParams();
                Context context1 = container.getContext();
                context1.getClass();
                int width = size.width;
                DisplayMetrics displayMetrics = context1.getResources().getDisplayMetrics();
                params.width = (int) (width * displayMetrics.density + 0.5F);
                Context context2 = container.getContext();
                context2.getClass();
                params.height = size.heightPixels(context2);
                child.setLayoutParams(params);
            }
            return;
        }
        super.restartLoad(stackLevel, null);
    }

    @Override
    public final void selectMediation(MainAdAdapter adapter) {
        super.selectMediation(adapter);
        if (adapter.isInitialized()) {
            int h = adapter.adapterSet.bannerRefreshInterval;
            rawRefreshSec = h;
            if (h > -1) {
                refreshSec = h;
            }
        }
    }

    @Override
    public final void onAdReady(MediationAd ad) {
        ad.getClass();

        final BannerAdLayout container = this.container;
        // With no container the ad cannot be shown, so it is destroyed and cleared at once,
        // without a reload.
        if (container == null) {
            try {
                ad.destroy();
            } catch (Throwable e) {
                AdLog.log(this, "On Destroy ad " + Log.getStackTraceString(e), 6);
            }
            super.clearCurrentAd(false);
            return;
        }

        // Reset so the new banner gets a full refresh interval.
        refreshTask.visibleSeconds = 0;
        final View view;
        try {
            // The cast requires the ad to implement ViewProvider; a ClassCastException, like any
            // other failure in this block, ends in the catch below.
            ViewProvider adView = (ViewProvider) ad;
            ad.setListener(this);
            final BannerSettings settings = (BannerSettings) content;
            view = adView.createView(settings, this);
            ViewUtils.prepareView(view);
            try {
                container.removeAllViews();
            } catch (Throwable e) {
                AdLog.log(this,
                        "Remove all child " + Log.getStackTraceString(e), 6);
            }
            container.addView(view);
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            if (tracker != null) {
                // Flag 32 is marked before onShown reports the show.
                tracker.markFlag(32);
            }
            if (tracker != null) {
                tracker.onShown(ad, this);
            }
            // Refresh starts only when the container is attached, visible and in a visible window,
            // and its parent, if a ViewGroup, is shown; otherwise the timer is not started here.
            if (container.getParent() != null
                    && container.getVisibility() == View.VISIBLE
                    && container.getWindowVisibility() == View.VISIBLE) {
                final ViewParent parent = container.getParent();
                View parentView = null;
                if (parent instanceof ViewGroup) {
                    parentView = ((ViewGroup) parent);
                }

                if (parentView == null || parentView.isShown()) {
                    refreshTask.resumeRefresh(this);
                    refreshIfNeeded();
                }
            }
            // The view tree dump is built only in debug mode when level 2 logging is on.
            if (ServiceLocator.isDebugMode() && AdLog.isLoggable(this, 2)) {
                StringBuilder sb = new StringBuilder();
                sb.append('\n');
                dumpViewTree(sb, container, "", true, 1);
                AdLog.log(this, sb.toString(), 2);
            }
        } catch (Throwable e) {
            AdLog.log(this,
                    "Render banner ad failed " + Log.getStackTraceString(e),
                    5);
            CasContentAd tracker = this.tracker;
            if (tracker != null) {
                AdEventTask p1 = new AdEventTask(16,
                        ((BannerSettings) content).unitId,
                        new AdLoadError("Render banner ad failed", e),
                        ((BannerSettings) content).format,
                        tracker.sourceInfo.id, tracker.creativeId, 64);
                AdsThreads.execute(p1);
            }
            super.clearCurrentAd(false);
            restartLoad(3, null);
        }
    }

    /**
     * Appends one line per view with its layout width and height, its resource entry name or raw
     * id, and its tag. -1 is printed both without layout params and for MATCH_PARENT. Levels above
     * 4 return at once and children are visited only below level 4, so a dump started at 1 prints
     * at most four levels.
     */
    public static void dumpViewTree(final StringBuilder out,
                                    final View view,
                                    final String indent,
                                    final boolean isLast, int level) {
        if (level > 4) {
            return;
        }
        final String prefix = isLast ? "└── " : "├── ";

        final ViewGroup.LayoutParams lp = view.getLayoutParams();

        final int w = lp != null ? lp.width : -1;
        final int h = lp != null ? lp.height : -1;

        String tagStr = "";
        Object tag = view.getTag();
        if (tag != null) {
            final String tagText = tag.toString();

            if (tagText != null) {
                tagStr = " tag=" + tagText;
            }
        }

        String idStr = "";
        if (view.getId() != View.NO_ID) {
            try {
                idStr = " id=" + view.getResources()
                        .getResourceEntryName(view.getId());
            } catch (Exception e) {
                idStr = " id=" + view.getId();
            }
        }

        out.append(indent).append(prefix)
                .append(new StringBuilder(view.getClass().getSimpleName())
                        .append(" (w=").append(w).append(", h=").append(h).append(')'))
                .append(idStr)
                .append(tagStr)
                .append('\n');

        if (view instanceof ViewGroup && level < 4) {
            final ViewGroup group = (ViewGroup) view;
            // Under a last child the indent uses spaces, under others a vertical bar, so branches
            // line up beneath their parent.
            final String childIndent = indent + (isLast ? "    " : "│   ");
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                View child = group.getChildAt(i);
                dumpViewTree(out, child, childIndent,
                        i == group.getChildCount() - 1, level + 1);
            }
        }
    }

    // Clears the ad through the base implementation, bypassing this class's override
    public static final void resetCurrentAd(BannerAdView2 adView) {
        adView.superClearCurrentAd(false);
        AdsThreads.uiExecutor.post(new el5(adView, 3));
    }

    /**
     * Lets the static resetCurrentAd reach the base clearCurrentAd, since a static method cannot
     * call super.
     */
    private void superClearCurrentAd(boolean expired) {
        super.clearCurrentAd(expired);
    }
}
