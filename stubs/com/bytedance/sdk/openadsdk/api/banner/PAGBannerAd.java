// Stand-in for Pangle's SDK, which no registry serves: a loaded banner, a text view of the
// request's size that reports its impression once it is on a window, and clicks.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.internal.AdScreen;
import com.bytedance.sdk.openadsdk.api.internal.BaseAd;

public final class PAGBannerAd extends BaseAd {
    private final PAGBannerSize size;
    private TextView view;
    private boolean destroyed;

    PAGBannerAd(String slotId, PAGBannerSize size) {
        super(slotId);
        this.size = size;
    }

    public static void loadAd(String slotId, PAGBannerRequest request, PAGLoadListener<? super PAGBannerAd> listener) {
        // This stub makes no network request: AdScreen.load answers from the placement id alone,
        // and only the request's size is used, unlike Pangle, which fetches the ad from its
        // servers.
        AdScreen.load(slotId, listener, id -> new PAGBannerAd(id, request.size));
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        if (view != null) return view;
        view = new TextView(AdScreen.context);
        view.setText("Pangle banner " + slotId + " " + size.width + "x" + size.height);
        view.setOnClickListener(v -> {
            if (!destroyed && listener != null) listener.onAdClicked();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (!destroyed && listener != null) listener.onAdShowed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public void destroy() {
        destroyed = true;
    }
}
