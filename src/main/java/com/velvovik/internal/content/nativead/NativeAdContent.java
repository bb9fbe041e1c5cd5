/*
 * Native-format ad content that holds a layout type and an optional flag. bindTo copies both
 * values from another NativeAdContent, and onLoaded passes loaded ads on to handleLoaded.
 */
package com.velvovik.internal.content.nativead;

import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.core.AdLoadRequest;

import unnamed.BannerSize;

public class NativeAdContent extends AdContentLoader implements AdLoadRequest {

    public int layoutType;
    public Boolean overrideFlag;

    public NativeAdContent(int format, String adUnitId) {
        // After this call, a format of 0 raises a NullPointerException through throw null.
        super(format, adUnitId);
        // 0 stands for a missing format
        if (format == 0) throw null;
        // Starts at 1 until bindTo copies another content's value.
        layoutType = 1;
    }

    public void applyAdSize(BannerSize adSize) {
        // No-op by default
    }

    @Override
    public final boolean isFlagEnabled() {
        Boolean flag = overrideFlag;
        // An unset flag reads as false.
        return flag != null ? flag : false;
    }

    @Override
    public final void onLoaded(MediatedNativeAd nativeAd) {
        handleLoaded(nativeAd, null);
    }

    @Override
    public final int getLayoutType() {
        return layoutType;
    }

    @Override
    public void bindTo(AdContentLoader loader) {
        // Any other loader type leaves both values unchanged.
        if (loader instanceof NativeAdContent) {
            NativeAdContent content = (NativeAdContent) loader;
            layoutType = content.layoutType;
            overrideFlag = content.overrideFlag;
        }
    }
}
