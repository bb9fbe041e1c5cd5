// Stand-in for the Vungle SDK's class com.vungle.ads.VungleAds, which no registry serves. init
// succeeds (on the main thread) for an app id of 24 lower-case hex characters, else reports
// INVALID_APP_ID "Invalid app id". getBiddingToken gives a fresh "vungle_token_<n>", before
// initialization too (a bid request is made while the SDK starts). The state is in
// internal.SdkState. Companion is Kotlin's companion object, with isInline.
package com.vungle.ads;

import android.content.Context;

import com.vungle.ads.internal.SdkState;

public final class VungleAds {
    public static final Companion Companion = new Companion();

    private VungleAds() {
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        SdkState.post(() -> {
            if (appId == null || !appId.matches("[0-9a-f]{24}")) {
                listener.onError(new VungleError(VungleError.INVALID_APP_ID, "Invalid app id"));
                return;
            }
            Context appContext = context.getApplicationContext();
            SdkState.setContext(appContext != null ? appContext : context);
            listener.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return SdkState.getContext() != null;
    }

    public static String getSdkVersion() {
        return "7.4.0";
    }

    public static void getBiddingToken(Context context, BidTokenCallback callback) {
        SdkState.post(() -> callback.onBidTokenCollected(SdkState.nextToken()));
    }

    public static final class Companion {
        private Companion() {
        }

        /** Whether the banner placement takes any size: in the stand-in, an id containing "inline". */
        public boolean isInline(String placementId) {
            return placementId != null && placementId.contains("inline");
        }
    }
}
