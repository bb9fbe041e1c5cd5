/*
 * Builds one AppLovin MAX banner view for a mediation request, loads it once, then checks and
 * sizes the loaded creative before binding this adapter to the request. onLoadRequest maps the
 * request's size type to a MAX format and, for adaptive or inline sizes, to an adaptive
 * configuration, then sets extras and starts a single load with auto refresh stopped. The MAX
 * load, revenue and expand/collapse callbacks all arrive on this object, with shared handling
 * inherited from BaseAd2. onAdLoaded clears the pending request so a result is handled once,
 * rejects a format mismatch or a missing view, resizes the view to the ad's size and binds.
 * createView only hands out the view built by onLoadRequest, and destroy posts the view's teardown
 * and drops the reference.
 */
package com.velvovik.adapters.applovin;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.applovin.impl.c3;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.adapters.applovin.core.CoreAdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.ViewProvider;
import com.velvovik.sdk.base.AdsThreads;

import java.util.List;

import unnamed.BannerSize;
import unnamed.AdError2;
import unnamed.MultiTaskRunnable;
import unnamed.Objects2;

public final class BannerAd2 extends BaseAd2 implements ViewProvider, MaxAdViewAdListener {

    /**
     * The MAX view built by onLoadRequest; null before that and after destroy, which onAdLoaded
     * and createView both check.
     */
    public MaxAdView adView;

    @Override
    public final void onLoadRequest(@NonNull MediationRequest request) {
        // Kept until onAdLoaded, onAdLoadFailed or destroy clears it; the callbacks treat a null
        // request as meaning no load is pending.
        this.request = request;
        // The same request object is cast to both AdContentLoader and AdRequest2, so a request
        // that is not both throws ClassCastException here.
        AdContentLoader loader = (AdContentLoader) request;
        AdRequest2 adRequest = (AdRequest2) loader;
        int size = adRequest.getSizeType();
        MaxAdFormat format;
        // Size types 0, 1 and 2 map to BANNER, LEADER and MREC; any other type is reported as
        // error code 10 and no view is built, e.g. type 3 fails with "Not supported ad size"
        // followed by the size.
        if (size == 0) {
            format = MaxAdFormat.BANNER;
        } else if (size == 1) {
            format = MaxAdFormat.LEADER;
        } else if (size == 2) {
            format = MaxAdFormat.MREC;
        } else {
            loader.reportFailure(new AdError2(10, "Not supported ad size "
                    + adRequest.getSize()));
            return;
        }
        BannerSize adaptiveSize = adRequest.getSize();
        boolean isInline = adaptiveSize.isInline();
        // An adaptive configuration is built only for adaptive or inline sizes, and inline wins
        // when both hold: inline caps the height at the size's height, anchored passes -1 as the
        // maximum height, and fixed sizes pass a null configuration.
        MaxAdViewConfiguration config = (adaptiveSize.isAdaptive() || isInline) ?
                MaxAdViewConfiguration
                        .builder()
                        .setAdaptiveType(isInline ?
                                MaxAdViewConfiguration.AdaptiveType.INLINE :
                                MaxAdViewConfiguration.AdaptiveType.ANCHORED)
                        .setAdaptiveWidth(adaptiveSize.width)
                        .setInlineMaximumHeight(isInline ? adaptiveSize.height : -1)
                        .build() : null;

        MaxAdView adView = new MaxAdView(loader.unitId, format, config);
        // The placement extra is optional; without it no placement is set on the view.
        String placement = loader.getStringParameter("cas_placement");
        if (placement != null) adView.setPlacement(placement);
        // Both listener roles point at this adapter, so load, click, display and revenue callbacks
        // reach BaseAd2 and the overrides in this class.
        adView.setListener(this);
        adView.setRevenueListener(this);
        adView.setBackgroundColor(Color.TRANSPARENT);
        adView.setLayoutParams(adRequest.getAdLayoutParams());
        // A local extra records the caller's size type next to the fixed string flags below.
        adView.setLocalExtraParameter("cas_banner_size_id", adRequest.getSizeType());
        adView.setExtraParameter("force_banner", "true");
        adView.setExtraParameter("disable_auto_retries", "true");
        adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        adView.setExtraParameter("disable_precache", "true");

        String tag = CoreAdapterHelper.darkMode;
        if (tag != null) {
            adView.setExtraParameter("dark_mode", tag);
        }
        // The per-request true and false key lists are applied after the fixed flags, so theirs
        // are the last values set for any repeated key.
        List<String> trueList = AppLovinUtils.getTrueExtraKeys(request);
        if (trueList != null) {
            for (String s : trueList) {
                adView.setExtraParameter(s, "true");
            }
        }
        List<String> falseList = AppLovinUtils.getFalseExtraKeys(request);
        if (falseList != null) {
            for (String s : falseList) {
                adView.setExtraParameter(s, "false");
            }
        }
        // The field is set before loadAd so that onAdLoaded finds the view even if the callback
        // arrives during the load call.
        this.adView = adView;

        // Auto refresh is stopped before the load so the view loads once per request; a later load
        // would reach onAdLoaded with the request already cleared and be ignored there.
        adView.stopAutoRefresh();
        adView.loadAd();
    }

    @NonNull
    @Override
    public final View createView(@NonNull AdRequest2 request, @NonNull AdEventListener listener) {
        // Throws when no view exists, that is before onLoadRequest or after destroy.
        MaxAdView view = this.adView;
        if (view == null) {
            throw new NullPointerException();
        }
        return view;
    }

    @Override
    public final void destroy() {
        // The base destroy clears the pending request first, so a load that finishes afterwards
        // returns early in onAdLoaded.
        super.destroy();
        MaxAdView adView = this.adView;
        if (adView != null) {
            // Teardown of the view is posted through AdsThreads instead of running inline, and the
            // field is cleared at once so later callbacks see no view.
            AdsThreads.post(new MultiTaskRunnable(adView, 2));
            this.adView = null;
        }
    }

    @Override
    public final void onAdCollapsed(@NonNull MaxAd ad) {
        // Collapsing an expanded banner is reported as a close, and expanding it, below, as a
        // show.
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClosed(this);
    }

    @Override
    public final void onAdExpanded(@NonNull MaxAd ad) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdShown(this);
    }

    @Override
    public final void onAdLoaded(@NonNull MaxAd ad) {
        // The base bookkeeping needs this.request, so it must run before the request is cleared
        // here.
        super.onAdLoaded(ad);
        MediationRequest request = this.request;
        // A load with no pending request, because it was already handled or the adapter was
        // destroyed, is ignored.
        if (request == null) return;
        this.request = null;

        MaxAdFormat format = ad.getFormat();
        // An MREC result must match a request format of 4 and any other result a different format:
        // e.g. a BANNER request (2) that receives an MREC gives true != false and is rejected, as
        // is a format-4 request that receives a BANNER; non-MREC formats are not told apart.
        if (Objects2.areEqual(format, MaxAdFormat.MREC)
                != (request.getFormat() == 4)) {
            String formatName;
            // The format name only feeds the error message; a format code outside 1 to 7 throws
            // instead.
            switch (request.getFormat()) {
                case 1:
                    formatName = "APP_OPEN";
                    break;
                case 2:
                    formatName = "BANNER";
                    break;
                case 3:
                    formatName = "INLINE_BANNER";
                    break;
                case 4:
                    formatName = "MEDIUM_RECTANGLE";
                    break;
                case 5:
                    formatName = "INTERSTITIAL";
                    break;
                case 6:
                    formatName = "REWARDED";
                    break;
                case 7:
                    formatName = "NATIVE";
                    break;
                default:
                    throw new NullPointerException();
            }
            AdError2 error = new AdError2(10,
                    "Incorrect format ("
                            + format.getLabel()
                            + ") loaded for ("
                            + formatName
                            + ") ad. Please verify if the ad unit ID ("
                            + ad.getAdUnitId()
                            + ") is assigned to the correct ad format.");
            // The mismatched ad is discarded through the helper with error code 10 and this
            // adapter is torn down.
            CoreAdapterHelper.destroyAd(request, ad, error);
            destroy();
            return;
        }

        MaxAdView adView = this.adView;
        // With a request still pending but no view, the ad is discarded with error code 0 and the
        // adapter destroyed.
        if (adView == null) {
            CoreAdapterHelper.destroyAd(request, ad, new AdError2(0,
                    "Ad loaded after View was destroyed"));
            destroy();
            return;
        }

        // The ad's size in dp is converted to pixels for the view, e.g. 320 by 50 dp on a density
        // 2.0 screen gives 640 by 100 px.
        AppLovinSdkUtils.Size size = ad.getSize();
        ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
        layoutParams.width = AppLovinSdkUtils.dpToPx(adView.getContext(), size.getWidth());
        layoutParams.height = AppLovinSdkUtils.dpToPx(adView.getContext(), size.getHeight());
        adView.setLayoutParams(layoutParams);
        // For a c3 ad, if its z() view is missing or has no parent, only the dp width and height
        // are reported as values; otherwise that view gets the same pixel size as the MAX view.
        c3 appLovinAd = ad instanceof c3 ? (c3) ad : null;
        if (appLovinAd != null) {
            View wrapperView = appLovinAd.z();
            if (wrapperView == null || wrapperView.getParent() == null) {
                AdapterHelper.reportAdValue(appLovinAd, "ad_view_width", size.getWidth());
                AdapterHelper.reportAdValue(appLovinAd, "ad_view_height", size.getHeight());
            } else {
                ViewGroup.LayoutParams wrapperLayoutParams = wrapperView.getLayoutParams();
                wrapperLayoutParams.width = layoutParams.width;
                wrapperLayoutParams.height = layoutParams.height;
                wrapperView.setLayoutParams(wrapperLayoutParams);
            }
        }
        // Binding hands this adapter to the request's ad request as the loaded result.
        request.getAdRequest().bindAd(this);
    }
}
