// Stand-in for Chartboost's SDK class com.chartboost.sdk.ads.Banner, which no registry serves: the
// banner is itself the View to lay out. Once cached, show() puts "Chartboost banner <location>"
// inside it and reports the show and the impression; a click on it then reports onAdClicked.
// detach() and clearCache() forget the ad.
package com.chartboost.sdk.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;
import com.chartboost.sdk.internal.SdkState;

public final class Banner extends FrameLayout implements Ad {
    private final String location;
    private final BannerCallback callback;
    private volatile String cachedAdId;

    public Banner(Context context, String location, BannerSize size, BannerCallback callback, Mediation mediation) {
        super(context);
        this.location = location;
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
    }

    @Override
    public void cache() {
        cache(null);
    }

    @Override
    public void cache(String bidResponse) {
        SdkState.post(() -> {
            // The outcome comes from SdkState.cacheError alone, with no network request, unlike
            // Chartboost, which fetches the ad from its servers.
            CacheError error = SdkState.cacheError(location, bidResponse);
            String adId = error == null ? "ad_" + location : null;
            if (adId != null) cachedAdId = adId;
            callback.onAdLoaded(new CacheEvent(adId), error);
        });
    }

    @Override
    public void show() {
        SdkState.post(() -> {
            String adId = cachedAdId;
            if (adId == null) {
                callback.onAdShown(new ShowEvent(), new ShowError(ShowError.Code.NO_CACHED_AD, null));
                return;
            }
            removeAllViews();
            // A text line stands in for the creative that Chartboost renders.
            TextView text = new TextView(getContext());
            text.setText("Chartboost banner " + location);
            View.OnClickListener click = v -> callback.onAdClicked(new ClickEvent(), null);
            text.setOnClickListener(click);
            setOnClickListener(click);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            callback.onAdRequestedToShow(new ShowEvent());
            callback.onAdShown(new ShowEvent(), null);
            callback.onImpressionRecorded(new ImpressionEvent(adId));
        });
    }

    @Override
    public void clearCache() {
        cachedAdId = null;
    }

    @Override
    public boolean isCached() {
        return cachedAdId != null;
    }

    @Override
    public String getLocation() {
        return location;
    }

    /** Forgets the ad and empties the banner. */
    public void detach() {
        cachedAdId = null;
        removeAllViews();
        setOnClickListener(null);
        setClickable(false);
    }

    /** The banner's size in dp. */
    public enum BannerSize {
        STANDARD(320, 50),
        MEDIUM(300, 250),
        LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        BannerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
