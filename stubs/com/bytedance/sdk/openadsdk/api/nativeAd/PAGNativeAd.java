// Stand-in for Pangle's SDK, which no registry serves: a loaded native ad; registered into its
// views it reports its impression, and a click on any given view.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.internal.AdScreen;
import com.bytedance.sdk.openadsdk.api.internal.BaseAd;

import java.util.List;

public final class PAGNativeAd extends BaseAd {
    private final PAGNativeAdData data;

    PAGNativeAd(String slotId) {
        super(slotId);
        data = new PAGNativeAdData(slotId);
    }

    public static void loadAd(String slotId, PAGNativeRequest request, PAGLoadListener<? super PAGNativeAd> listener) {
        AdScreen.load(slotId, listener, PAGNativeAd::new);
    }

    public PAGNativeAdData getNativeAdData() {
        return data;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        this.listener = listener;
        View.OnClickListener click = v -> listener.onAdClicked();
        for (View view : clickViews) view.setOnClickListener(click);
        for (View view : creativeViews) view.setOnClickListener(click);
        listener.onAdShowed();
    }
}
