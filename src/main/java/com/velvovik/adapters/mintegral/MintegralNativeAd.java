/*
 * Wraps one loaded Campaign as a native ad and drives its rendering through whichever native
 * handler was supplied. The constructor copies the text and image fields and picks the media
 * aspect ratio and video flag from the campaign's resolution strings. The image-load callbacks
 * finish the AdLoadRequest once the icon is ready and, when a media URL exists, once the media
 * image is too. Rendering registers the clickable views and may schedule restoreMedia, which a
 * video start or a detach cancels. Destroy releases the media view and both handlers and drops the
 * campaign.
 */
package com.velvovik.adapters.mintegral;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.sdk.base.AdsThreads;
import com.velvovik.sdk.base.Task;
import com.velvovik.sdk.nativead.CASNativeAd;
import com.velvovik.sdk.nativead.CASNativeAdView;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.nativex.view.BaseMBMediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.OnImageLoadListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.widget.MBAdChoice;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdError2;
import unnamed.Assertions;
import unnamed.StringUtils;

public final class MintegralNativeAd extends MediatedNativeAd implements OnMBMediaViewListener, OnImageLoadListener {

    public final boolean muteVideo;
    /**
     * Delay before restoreMedia runs after rendering, read from the request settings under
     * "native_restore_ms".
     */
    public final int restoreTimeoutMs;

    public MBNativeHandler nativeHandler;
    public MBBidNativeHandler bidNativeHandler;
    public Campaign campaign;
    public AdLoadRequest loadCallback;
    public MBMediaView mediaView;
    public Task restoreTask;

    public MintegralNativeAd(@NonNull Campaign campaign, @NonNull AdLoadRequest loadCallback,
                             @Nullable MBNativeHandler nativeHandler,
                             @Nullable MBBidNativeHandler bidNativeHandler) {
        super();
        this.nativeHandler = nativeHandler;
        this.bidNativeHandler = bidNativeHandler;
        this.loadCallback = loadCallback;
        this.campaign = campaign;

        muteVideo = loadCallback.getStartMuted();
        restoreTimeoutMs = loadCallback.getSettings().getIntParameter(500, "native_restore_ms");

        setHeadline(campaign.getAppName());
        setBody(campaign.getAppDesc());
        setCallToAction(campaign.getAdCall());
        setStarRating(campaign.getRating());
        setReviewCount(campaign.getNumberRating());
        setAdLabel(null);
        if (isNonEmpty(campaign.getIconUrl())) {
            setIconUri(Uri.parse(campaign.getIconUrl()));
        }
        if (isNonEmpty(campaign.getImageUrl())) {
            setMediaImageUri(Uri.parse(campaign.getImageUrl()));
        }
        setIcon(campaign.getIconDrawable());
        setMediaImage(campaign.getBigDrawable());

        setHasAdChoices(true);
        // Video is first assumed only when the campaign is a CampaignEx with a usable encoded
        // video URL.
        setHasVideoContent(campaign instanceof CampaignEx && isNonEmpty(((CampaignEx) campaign).getVideoUrlEncode()));
        // Default 16:9 ratio, kept when neither resolution string parses.
        setMediaContentAspectRatio(1.7777778f);
        setMediaContentHeightRequired(0);

        if (campaign instanceof CampaignEx) {
            CampaignEx ex = (CampaignEx) campaign;
            // A video resolution such as "1280x720" sets 1280/720 = 1.7777778, marks video content
            // and skips the image size. Otherwise an image size such as "600x600" sets 1.0 and
            // clears the video flag.
            if (applyAspectRatio(ex.getVideoResolution())) {
                setHasVideoContent(true);
                return;
            }
            if (applyAspectRatio(ex.getImageSize())) {
                setHasVideoContent(false);
            }
        }
    }

    public static boolean isNonEmpty(String url) {
        // Rejects null, whitespace-only text and the literal string "null".
        return url != null && StringUtils.trim(url).toString().length() > 0 && !url.equals("null");
    }

    public boolean applyAspectRatio(String videoResolution) {
        try {
            if (videoResolution == null || videoResolution.length() == 0) return false;
            // Exactly two parts separated by 'x' are required, so "1280x720x1" or "1280" returns
            // false. A non-numeric part throws and is caught, which also returns false.
            List<String> itemList = StringUtils.split(videoResolution, new char[]{'x'});
            if (itemList.size() == 2) {
                float width = Float.parseFloat(itemList.get(0));
                float height = Float.parseFloat(itemList.get(1));
                setMediaContentAspectRatio(width / height);
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public View createAdChoicesContentView(@NonNull Context context) {
        if (campaign != null) {
            MBAdChoice choice = new MBAdChoice(context);
            choice.setCampaign(campaign);
            return choice;
        }
        return null;
    }

    @Override
    public View createMediaContentView(@NonNull Context context) {
        // The media view is built once and cached, so repeated calls return the same view; sound
        // is set to the inverse of muteVideo.
        if (mediaView == null && campaign != null) {
            MBMediaView view = new MBMediaView(context);
            view.setVideoSoundOnOff(!muteVideo);
            view.setOnMediaViewListener(this);
            view.setAllowVideoRefresh(false);
            view.setNativeAd(campaign);
            mediaView = view;
        }
        return mediaView;
    }

    @Override
    public void loadError(String message) {
        // An image load failure is routed into loadSuccess with id 100, which matches neither
        // branch, so the ad still completes without that image.
        loadSuccess(null, 100);
    }

    @Override
    public void loadSuccess(Drawable drawable, int id) {
        AdLoadRequest loadCallback = this.loadCallback;
        // Null once the load has completed, so repeated image callbacks do nothing.
        if (loadCallback == null) return;

        Campaign campaign = this.campaign;
        if (campaign == null) {
            loadCallback.onLoadFailed(new AdError2(0, "Loaded ad is lost"));
            return;
        }
        // With id 2 the icon is refreshed. If a media URL exists but its drawable is not loaded,
        // another image load is started with this object as listener, and completion waits for
        // that callback.
        if (id == 2) {
            setIcon(campaign.getIconDrawable());
            if (getMediaImageUri() != null && getMediaImage() == null) {
                // Media image not load
                campaign.loadImageUrlAsyncWithBlock(this);
                return; // Waiting media image
            }
        } else if (id == 3) {
            setMediaImage(campaign.getBigDrawable());
        }

        loadCallback.onLoaded(this);
        // Clearing after onLoaded ensures the request is completed at most once.
        this.loadCallback = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        BaseMBMediaView mediaView = this.mediaView;
        if (mediaView != null) {
            // The media view is torn down first. Each handler then has its listener removed before
            // release, so it no longer calls back into this object.
            mediaView.destory();
        }
        this.mediaView = null;

        MBBidNativeHandler bidNativeHandler = this.bidNativeHandler;
        if (bidNativeHandler != null) {
            bidNativeHandler.setAdListener(null);
            bidNativeHandler.bidRelease();
            this.bidNativeHandler = null;
        }

        MBNativeHandler adHandler = this.nativeHandler;
        if (adHandler != null) {
            adHandler.setAdListener(null);
            adHandler.release();
            this.nativeHandler = null;
        }

        // Clearing the campaign makes isExpired true and makes later view creation return null.
        campaign = null;
    }

    @Override
    public boolean isExpired() {
        return super.isExpired() || campaign == null;
    }

    @Override
    public void onRenderedInView(@NonNull ViewGroup view, @NonNull ViewGroup overlay,
                                 @NonNull CASNativeAd nativeAd, @NonNull AdEventListener listener) {
        Campaign campaign = this.campaign;
        if (campaign == null) {
            // Rendering after destroy is treated as an assertion failure, and nothing is
            // registered.
            Assertions.fail();
            return;
        }

        // The restore is scheduled only when the media view was created and the ad has video
        // content.
        if (mediaView != null && getHasVideoContent()) {
            // Cancelled once the video starts playing
            restoreTask = AdsThreads.uiExecutor.schedule(restoreTimeoutMs, this::restoreMedia);
        }

        // The cast assumes the rendered ad is a CASNativeAdView. The bid handler, when present,
        // takes precedence over the plain handler.
        ArrayList<View> list = ((CASNativeAdView) nativeAd).getClickableViews();
        MBBidNativeHandler bidNativeHandler = this.bidNativeHandler;
        if (bidNativeHandler != null) {
            bidNativeHandler.registerView(view, list, campaign);
        } else {
            MBNativeHandler nativeHandler = this.nativeHandler;
            if (nativeHandler != null) {
                nativeHandler.registerView(view, list, campaign);
            }
        }
    }

    @Override
    public void onDetachFromView(@NonNull ViewGroup view, @NonNull ViewGroup overlay,
                                 @NonNull CASNativeAd nativeAd) {
        super.onDetachFromView(view, overlay, nativeAd);
        // A pending restore is cancelled so it cannot run against a detached view.
        Task restoreTask = this.restoreTask;
        if (restoreTask != null) {
            restoreTask.cancel();
        }
        this.restoreTask = null;

        Campaign campaign = this.campaign;
        // Views are unregistered from both handlers; this step is skipped entirely once destroy
        // has dropped the campaign.
        if (campaign != null) {
            MBBidNativeHandler bidNativeHandler = this.bidNativeHandler;
            if (bidNativeHandler != null) {
                bidNativeHandler.unregisterView(null, ((CASNativeAdView) nativeAd).getClickableViews(), campaign);
            }
            MBNativeHandler nativeHandler = this.nativeHandler;
            if (nativeHandler != null) {
                nativeHandler.unregisterView(null, ((CASNativeAdView) nativeAd).getClickableViews(), campaign);
            }
        }

    }

    @Override
    public void onVideoAdClicked(Campaign campaign) {
        // Clicks inside the media view are reported to the listener as ad clicks.
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onVideoStart() {
        Task restoreTask = this.restoreTask;
        if (restoreTask != null) {
            restoreTask.cancel();
        }
        this.restoreTask = null;
    }

    /** The video did not start in time: the campaign is set into the media view again. */
    public void restoreMedia() {
        MBMediaView mediaView = this.mediaView;
        Campaign campaign = this.campaign;
        if (mediaView != null && campaign != null) mediaView.setNativeAd(campaign);
    }

    @Override
    public void onStartRedirection(Campaign campaign, String s) {
    }

    @Override
    public void onFinishRedirection(Campaign campaign, String s) {
    }

    @Override
    public void onRedirectionFailed(Campaign campaign, String s) {
    }

    @Override
    public void onEnterFullscreen() {
    }

    @Override
    public void onExitFullscreen() {
    }
}
