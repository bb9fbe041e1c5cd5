// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the native handlers'
// events. onAdLoaded gets one campaign and code 0; onLoggingImpression gets 1; onAdFramesLoaded
// never comes.
package com.mbridge.msdk.out;

import java.util.List;

public interface NativeListener {
    interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int code);

        void onAdLoadError(String message);

        void onAdClick(Campaign campaign);

        @SuppressWarnings("rawtypes")
        void onAdFramesLoaded(List frames);

        void onLoggingImpression(int type);
    }
}
