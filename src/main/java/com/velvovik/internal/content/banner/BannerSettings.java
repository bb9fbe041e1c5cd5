/*
 * Request settings for a banner, holding a BannerSize and a size type (0 banner, 1 medium
 * rectangle, 2 leaderboard, 3 other) and keeping the inherited format in step with them.
 * applyAdSize derives the type from the size's base size and updates the format unless it is 7.
 * bindTo copies size and type from another request, and canMergeWith accepts only requests of an
 * equal size. The layout-parameter methods turn the standard size for the type, or the stored
 * size, into pixels.
 */
package com.velvovik.internal.content.banner;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.ViewProvider;

import unnamed.BannerSize;
import unnamed.Objects2;

public class BannerSettings extends NativeAdContent implements AdRequest2 {

    public int sizeType;
    public BannerSize bannerSize;

    public BannerSettings(int format, String placement) {
        super(format, placement);

        // Formats 4 and 7 start as leaderboards with type 2; every other format starts as BANNER
        // with type 0.
        sizeType = format == 4 || format == 7 ? 2 : 0;
        bannerSize = sizeType == 2 ? BannerSize.LEADERBOARD : BannerSize.BANNER;
    }

    @Override
    public final BannerSize getSize() {
        return bannerSize;
    }

    @Override
    public final int getSizeType() {
        return sizeType;
    }

    @Override
    public final void bindTo(AdContentLoader content) {
        content.getClass();

        super.bindTo(content);
        // Size and type are copied only from loaders that implement AdRequest2; others leave them
        // unchanged.
        if (content instanceof AdRequest2) {
            AdRequest2 request = (AdRequest2) content;
            bannerSize = request.getSize();
            sizeType = request.getSizeType();
        }
    }

    @Override
    public final boolean canMergeWith(AdContentLoader content) {
        content.getClass();

        return content instanceof AdRequest2
                && Objects2.areEqual(((AdRequest2) content).getSize(), bannerSize);
    }

    @Override
    public final void bindAd(ViewProvider ad) {
        ad.getClass();

        handleLoaded(ad, null);
    }

    @Override
    public final void applyAdSize(BannerSize size) {
        size.getClass();

        // An equal size changes nothing, format included.
        if (!Objects2.areEqual(bannerSize, size)) {
            bannerSize = size;
            BannerSize base = size.baseSize();
            int st;
            if (Objects2.areEqual(base, BannerSize.BANNER)) {
                st = 0;
            } else if (Objects2.areEqual(base, BannerSize.MEDIUM_RECTANGLE)) {
                st = 1;
            } else if (Objects2.areEqual(base, BannerSize.LEADERBOARD)) {
                st = 2;
            } else {
                st = 3;
            }
            sizeType = st;
            if (format != 7) {
                // Example: a leaderboard base gives format 4, a non-adaptive medium rectangle
                // gives 2, and an adaptive size whose base is BANNER gives 3; format 7 stays
                // whatever the size.
                format = st == 2 ? 4
                        : !size.isAdaptive() ? 2
                        : 3;
            }
        }
    }

    @Override
    public final ViewGroup.LayoutParams getAdLayoutParams() {
        BannerSize size = bannerSize;
        Context context = ServiceLocator.contextService.getApplication();
        int sizeType = this.sizeType;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Type 3 keeps the stored size; types 0 to 2 use the standard size for the type, so a
        // custom size with a standard base is laid out at the standard dimensions.
        if (sizeType == 0) {
            size = BannerSize.BANNER;
        } else if (sizeType == 1) {
            size = BannerSize.MEDIUM_RECTANGLE;
        } else if (sizeType == 2) {
            size = BannerSize.LEADERBOARD;
        }
        float density = metrics.density;
        // Each side is dp times density plus 0.5, truncated; at density 1.5 a height of 50 gives
        // 75.5, so 75.
        return new ViewGroup.LayoutParams(
                (int) (size.width * density + 0.5F),
                (int) (size.height * density + 0.5F));
    }

    @Override
    public final ViewGroup.LayoutParams getMaxLayoutParams() {
        BannerSize size = bannerSize;
        Context context = ServiceLocator.contextService.getApplication();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Only the height is capped, at 250 dp: a 600 dp size gives a 250 dp maximum, while the
        // width is used as stored.
        int y = size.height >= 250 ? 250 : size.height;
        float density = metrics.density;
        return new ViewGroup.LayoutParams(
                (int) (size.width * density + 0.5F),
                (int) (y * density + 0.5F));
    }

}
