// Stand-in for Maticoo's SDK class com.maticoo.sdk.ad.nativead.AdLoader, which no registry serves.
// Here loadAd answers on the main thread, through the load listener of its NativeAdOptions, from
// the unit id it was built with: an id containing "nofill" gets the no-fill Error (204), any other
// id a new NativeAd. No networking, no threads.
package com.maticoo.sdk.ad.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.maticoo.sdk.ad.utils.error.Error;
import com.maticoo.sdk.ad.video.VideoOptions;

public final class AdLoader {
    private final Context context;
    private final String unitId;
    private final NativeAdOptions nativeAdOptions;
    private final VideoOptions videoOptions;

    private AdLoader(Builder builder) {
        context = builder.context;
        unitId = builder.unitId;
        nativeAdOptions = builder.nativeAdOptions;
        videoOptions = builder.videoOptions;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAdListener listener = nativeAdOptions == null ? null : nativeAdOptions.loadListener;
            if (listener == null) return;
            if (unitId == null || unitId.contains("nofill")) {
                listener.onAdLoadFailed(unitId, new Error(Error.NO_FILL, "No fill"));
            } else {
                listener.onAdLoadSuccess(unitId, new NativeAd(unitId, listener));
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private final String unitId;
        private NativeAdOptions nativeAdOptions;
        private VideoOptions videoOptions;

        public Builder(Context context, String unitId) {
            this.context = context;
            this.unitId = unitId;
        }

        public Builder setNativeAdOptions(NativeAdOptions nativeAdOptions) {
            this.nativeAdOptions = nativeAdOptions;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
