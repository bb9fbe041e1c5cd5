/*
 * Turns a NativeAdResponse into mediation native ad content. The constructor maps data assets,
 * icon, main image and an optional VideoView onto the content setters, falling back to other
 * assets when one is missing. When the ad is rendered, the media view is either the video, which
 * starts playing, or a cached image container that is added to the clickable views. A click opens
 * the click URL or, failing that, the fallback URL, then fires the click trackers once and reports
 * the click. Impressions drain the impression tracker list one URL per call and report the
 * impression once the list is empty.
 */
package com.velvovik.adapters.exchange.bridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.adapters.exchange.api.rendering.VideoView;
import com.velvovik.adapters.exchange.nativead.NativeAdResponse;
import com.velvovik.adapters.exchange.rendering.models.VideoCreative;
import com.velvovik.adapters.exchange.rendering.models.VideoDimensions;
import com.velvovik.adapters.exchange.rendering.views.AdViewManager;
import com.velvovik.internal.http.HttpRequest;
import com.velvovik.mediation.ContextService;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.api.ViewImpressionListener;
import com.velvovik.sdk.nativead.CASNativeAdView;
import com.velvovik.sdk.nativead.CASNativeAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ArrayUtils;
import unnamed.ErrorLogger;
import unnamed.ImageAsset;
import unnamed.ListUtils;
import unnamed.NumberParser;

public final class NativeAdBridge extends MediatedNativeAd implements ViewImpressionListener {
    public View mediaContentView;
    public final VideoView videoAdView;
    public final String clickUrl;
    /**
     * Emptied after the first reported click, so later clicks send no tracker requests.
     */
    public final ArrayList<String> clickTrackers;
    /**
     * Consumed from the front by trackImpression; an empty list means the impression event is due.
     */
    public final ArrayList<String> impressionUrls;
    public final String adChoicesUrl;
    public final String fallbackClickUrl;

    public NativeAdBridge(NativeAdResponse ad) {
        videoAdView = ad.videoView;
        clickUrl = ad.clickUrl;
        clickTrackers = ad.clickTrackers;
        impressionUrls = ad.impressionTrackers;
        adChoicesUrl = ad.adChoicesUrl;
        fallbackClickUrl = ad.fallbackUrl;

        setHeadline(ad.title);

        // The body is the first non-null data asset among indexes 2, 10, 9 and 0, checked in that
        // order.
        String text = (String) ArrayUtils.getOrNull(2, ad.dataAssets);
        if (text == null) {
            text = (String) ArrayUtils.getOrNull(10, ad.dataAssets);
            if (text == null) {
                text = (String) ArrayUtils.getOrNull(9, ad.dataAssets);
                if (text == null)
                    text = (String) ArrayUtils.getOrNull(0, ad.dataAssets);
            }
        }
        setBody(text);
        setCallToAction((String) ArrayUtils.getOrNull(12, ad.dataAssets));

        // The advertiser falls back from index 1 to 11, then to 8.
        String advertiser = (String) ArrayUtils.getOrNull(1, ad.dataAssets);
        if (advertiser == null) {
            advertiser = (String) ArrayUtils.getOrNull(11, ad.dataAssets);
            if (advertiser == null)
                advertiser = (String) ArrayUtils.getOrNull(8, ad.dataAssets);
        }
        setAdvertiser(advertiser);

        // The price takes index 7, or index 6 when 7 is missing.
        String price = (String) ArrayUtils.getOrNull(7, ad.dataAssets);
        if (price == null)
            price = (String) ArrayUtils.getOrNull(6, ad.dataAssets);
        setPrice(price);

        String ratingString = (String) ArrayUtils.getOrNull(3, ad.dataAssets);
        // The rating stays null when the asset is missing; otherwise it is whatever NumberParser
        // makes of the text.
        setStarRating(ratingString != null ? NumberParser.toNumberOrNull(ratingString) : null);

        // The review count takes index 4, or index 5 when 4 is missing, and is passed on as text.
        String testStore = (String) ArrayUtils.getOrNull(4, ad.dataAssets);
        if (testStore == null)
            testStore = (String) ArrayUtils.getOrNull(5, ad.dataAssets);
        setReviewCount(testStore);

        ImageAsset assetImage = ad.icon;
        Uri iconUri = null;
        if (assetImage != null) {
            String imageUrl = assetImage.url;
            if (imageUrl != null) {
                // An empty icon URL counts as no icon, so setIconUri gets null rather than a Uri
                // built from an empty string.
                if (imageUrl.length() == 0) {
                    imageUrl = null;
                }
                if (imageUrl != null)
                    iconUri = Uri.parse(imageUrl);
            }
        }
        setIconUri(iconUri);

        setHasMediaContent(false);
        ImageAsset mainImage = ad.mainImage;
        if (mainImage != null) {
            int height = mainImage.height;
            int width = mainImage.width;
            String imageUrl = mainImage.url;
            if (imageUrl != null && imageUrl.length() > 0) {
                setHasMediaContent(true);
                setMediaImageUri(Uri.parse(imageUrl));
                // The aspect ratio is width over height; for example, 1200 by 600 gives 2.0. It
                // stays unset when width is not positive or height is zero.
                if (width > 0 && height != 0) {
                    setMediaContentAspectRatio(width / (float) height);
                }
            }
        }

        // A video view wins over the main image: it marks the content as video, and because it is
        // set later its ratio overrides the image's.
        if (videoAdView != null) {
            setHasMediaContent(true);
            setHasVideoContent(true);
            // This bridge is registered as the video's click listener, so video clicks arrive in
            // onClick.
            videoAdView.setOnClickVideoListener(this);
            AdViewManager renderer = videoAdView.adViewManager;
            if (renderer != null) {
                VideoCreative videoModel = renderer.videoCreative;
                if (videoModel != null) {
                    VideoDimensions videoSize = videoModel.getVideoDimensions();
                    if (videoSize != null) {
                        int videoHeight = videoSize.height;
                        // For example, 1280 by 720 gives about 1.78; a zero or negative side
                        // leaves the earlier ratio in place.
                        if (videoHeight > 0 && videoSize.width > 0)
                            setMediaContentAspectRatio(videoSize.width / (float) videoHeight);
                    }
                }
            }
        }
    }

    @Override
    public final View createAdChoicesContentView(Context context) {
        return createAdChoicesContent(context, adChoicesUrl);
    }

    @Override
    public final View createMediaContentView(Context context) {
        // For video ads the video view is always returned, with autoplay turned on, and no image
        // container is ever created.
        VideoView videoView = videoAdView;
        if (videoView != null) {
            videoView.setAutoPlay(true);
            return videoView;
        }
        // The superclass creates the image container once and it is cached, so later calls return
        // the same view.
        View container = mediaContentView;
        if (container != null)
            return container;
        container = super.createMediaContentView(context);
        mediaContentView = container;
        return container;
    }

    @Override
    public final void destroy() {
        super.destroy();
        VideoView videoView = videoAdView;
        if (videoView != null)
            videoView.destroy();
    }

    @Override
    public final void onDetachFromView(ViewGroup container, ViewGroup list, CASNativeAd view) {
        super.onDetachFromView(container, list, view);
        VideoView videoView = videoAdView;
        if (videoView != null) {
            // Detaching only resets the video, while destroy releases it, so the same VideoView
            // can be attached again.
            videoView.resetVideo();
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == null)
            return;
        // Set only when the primary click URL was launched without an exception.
        boolean isOpenLinkSuccess = false;
        try {
            String url = clickUrl;
            if (url != null && url.length() != 0) {
                AdapterHelper.launchUrl(view.getContext(), url);
                isOpenLinkSuccess = true;
            }
        } catch (Exception ignored) {
        }

        // Without any link that could be opened the click is not reported
        if (!isOpenLinkSuccess) {
            String url = fallbackClickUrl;
            if (url == null || url.length() == 0) {
                return;
            }
            try {
                AdapterHelper.launchUrl(view.getContext(), url);
            } catch (Exception ignored) {
                return;
            }
        }

        // Trackers are sent one after another on the calling thread, because run is called
        // directly; a failing tracker is logged and the rest are still sent.
        if (!clickTrackers.isEmpty()) {
            for (String trackURL : clickTrackers) {
                if (trackURL == null || trackURL.length() == 0)
                    continue;
                ServiceLocator serviceLocator = ServiceLocator.instance;
                try {
                    new HttpRequest(trackURL, null).run();
                } catch (Throwable e) {
                    ErrorLogger.log("Tracking URL failed ", e, serviceLocator, 6);
                }
            }
            // Clearing the list limits trackers to the first successful click; later clicks still
            // notify the listener.
            clickTrackers.clear();
        }
        AdEventListener eventListener = getListener();
        if (eventListener != null)
            eventListener.onAdClicked(this);
    }

    @Override
    public final void onRenderedInView(ViewGroup forListView, ViewGroup container,
                                       CASNativeAd nativeAdView,
                                       AdEventListener eventListener) {
        // The cast assumes the rendering view is a NativeAdView.
        ArrayList<View> clickableViews = ((CASNativeAdView) nativeAdView).getClickableViews();
        VideoView videoView = videoAdView;
        if (videoView != null) {
            // The video's manager gets the activity as a weak reference before playback starts.
            Activity activity = ((ContextService) eventListener.getContextService()).getActivity();
            if (activity != null) {
                AdViewManager renderer = videoView.adViewManager;
                if (renderer != null)
                    renderer.activityReference = new WeakReference<>(activity);
            }
            videoView.play();
        } else {
            // Only the image container joins the clickable views; the video reports its clicks
            // through the listener set in the constructor.
            View container2 = mediaContentView;
            if (container2 != null) {
                clickableViews.add(container2);
            }
        }

        overrideClickHandling(clickableViews);
        overrideImpressionHandling(forListView);
    }

    @Override
    public final void onViewImpression(View view) {
        trackImpression();
    }

    // Takes the next impression URL; empty ones are skipped and the listener is notified once none remain
    public final void trackImpression() {
        // For example, with two URLs the first two calls each send one request, and the third call
        // finds the list empty and reports onAdImpression.
        String url = (String) ListUtils.removeFirstOrNull(impressionUrls);
        if (url == null) {
            AdEventListener eventListener = getListener();
            if (eventListener != null) {
                eventListener.onAdImpression(this);
            }
        } else if (url.length() == 0) {
            // Empty entries recurse at once, so a list holding only empty strings leads straight
            // to the impression event.
            trackImpression();
        } else {
            ServiceLocator serviceLocator = ServiceLocator.instance;
            try {
                // The URL is requested together with this bridge; a failure is only logged and
                // does not block later calls.
                new HttpRequest(url, this).run();
            } catch (Throwable e) {
                ErrorLogger.log("Tracking URL failed ", e, serviceLocator, 6);
            }
        }
    }
}
