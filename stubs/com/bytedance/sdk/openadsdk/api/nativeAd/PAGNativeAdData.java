// Stand-in for Pangle's SDK, which no registry serves: the assets of a native ad, made from its
// placement id (an image ad; its icon is a platform drawable, its media and logo plain views).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.internal.AdScreen;

public final class PAGNativeAdData {
    public enum PAGNativeMediaType {
        PAGNativeMediaTypeImage,
        PAGNativeMediaTypeVideo
    }

    private final String slotId;
    private View mediaView;
    private View logoView;

    PAGNativeAdData(String slotId) {
        this.slotId = slotId;
    }

    public String getTitle() {
        return "Ad " + slotId;
    }

    public String getDescription() {
        return "Pangle native ad";
    }

    public String getButtonText() {
        return "Install";
    }

    public PAGImageItem getIcon() {
        return new PAGImageItem("android.resource://android/" + android.R.drawable.star_big_on);
    }

    public PAGNativeMediaType getMediaType() {
        return PAGNativeMediaType.PAGNativeMediaTypeImage;
    }

    public View getMediaView() {
        if (mediaView == null) {
            mediaView = new View(AdScreen.context);
            mediaView.setBackgroundColor(0xFF3F51B5);
        }
        return mediaView;
    }

    public View getAdLogoView() {
        if (logoView == null) {
            TextView logo = new TextView(AdScreen.context);
            logo.setText("AD");
            logoView = logo;
        }
        return logoView;
    }
}
