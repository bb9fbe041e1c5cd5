/*
 * Prepares a native ad before handing it to the mediation request. The constructor may first fetch
 * extra content from the ad's source URL and merge it in, and then startVideoLoad creates a
 * VideoView when the ad has a video source. The result is delivered through deliverResult, either
 * at once when there is no video or later from the video listener callbacks. The callback is then
 * cleared, so the result is delivered at most once. A failed video still yields an ad, only
 * without a video view.
 */
package com.velvovik.adapters.exchange.bridge;

import android.util.Log;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.api.rendering.VideoView;
import com.velvovik.adapters.exchange.configuration.AdConfiguration;
import com.velvovik.adapters.exchange.nativead.NativeAdResponse;
import com.velvovik.adapters.exchange.rendering.models.CreativeModel;
import com.velvovik.adapters.exchange.rendering.models.VideoLoadResult;
import com.velvovik.adapters.exchange.rendering.views.AdViewManager;
import com.velvovik.adapters.exchange.rendering.views.video.VideoViewListener;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.BiddingAd;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

import unnamed.CloseableUtils;
import unnamed.IoUtils;
import unnamed.AdLog;
import unnamed.StringUtils;
import unnamed.TextEncoding;

public final class NativeVideoLoader extends VideoViewListener implements BiddingAd {

    public final NativeAdResponse nativeAd;
    /**
     * Null once the result has been delivered; every use checks it first.
     */
    public AdLoadRequest callback;

    public NativeVideoLoader(AdLoadRequest adLoadRequest, NativeAdResponse ad) throws ExchangeException {
        nativeAd = ad;
        callback = adLoadRequest;

        String src = ad.sourceUrl;
        if (src == null) {
            startVideoLoad();
            return;
        }

        // Expand the ad with the content loaded from its source URL
        try {
            // The fetch runs synchronously inside the constructor, as a GET with 5000 ms connect
            // and read timeouts.
            URLConnection connection = new URL(src).openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
            httpURLConnection.setDoOutput(false);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.connect();

            InputStream inputStream = httpURLConnection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, TextEncoding.charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);

            String fullBody;
            try {
                // If reading fails, the reader is closed with the error attached and the error is
                // rethrown to the outer catch.
                fullBody = IoUtils.readText(bufferedReader);
            } catch (Throwable th2) {
                CloseableUtils.closeFinally(bufferedReader, th2);
                throw th2;
            }
            bufferedReader.close();
            // The fetched body must be a JSON object; the response parsed from it is merged into
            // the existing ad.
            ad.merge(new NativeAdResponse(new JSONObject(fullBody)));
        } catch (Throwable e) {
            // Any network, parse or merge failure is only logged, and the video load still runs
            // with the ad unchanged.
            if (callback != null) {
                AdLog.log(callback, "Failed to expand native ad content " + Log.getStackTraceString(e), 5);
            }
        }
        startVideoLoad();
    }

    @Override
    public final void onVideoError(VideoView videoAdView, ExchangeException exception) {
        // The listener is detached and the ad's video view dropped, so the delivered bridge
        // carries no video content.
        videoAdView.setVideoViewListener(null);
        nativeAd.videoView = null;
        if (callback != null) {
            AdLog.log(callback, "Failed to load video content for Native Ad " + Log.getStackTraceString(exception), 5);
        }
        deliverResult();
    }

    @Override
    public final void onVideoLoaded(VideoView videoView, VideoLoadResult videoModel) {
        videoView.setVideoViewListener(null);
        deliverResult();
    }

    public final void deliverResult() {
        AdLoadRequest loadRequest = callback;
        if (loadRequest != null) {
            loadRequest.onLoaded(new NativeAdBridge(nativeAd));
        }
        // Clearing the callback makes every later call deliver nothing.
        callback = null;
    }

    public final void startVideoLoad() throws ExchangeException {
        AdLoadRequest loadRequest = callback;
        // A null callback means the result was already delivered.
        if (loadRequest == null) return;
        NativeAdResponse ad = nativeAd;
        String videoSrc = ad.videoSource;
        // A null or blank video source delivers the ad right away, without a video view.
        if (videoSrc == null || StringUtils.isBlank(videoSrc)) {
            deliverResult();
            return;
        }

        AdConfiguration config = new AdConfiguration();
        config.rewarded = false;
        config.nativeVideo = true;
        config.settings = loadRequest.getSettings();
        config.adFormat = 4;

        VideoView videoView;
        videoView = new VideoView(loadRequest.getContext(), config);
        videoView.setVideoViewListener(this);
        videoView.setAutoPlay(false);
        videoView.resetVideo();
        videoView.videoState = 1;
        AdViewManager renderer = videoView.adViewManager;
        renderer.adConfiguration = config;
        renderer.initController();
        CreativeModel player = renderer.controller.creativeModel;
        player.adConfiguration = config;
        config.adFormat = 4;
        // Loading starts here; the result arrives later through onVideoLoaded or onVideoError.
        player.loader.load(videoSrc);
        ad.videoView = videoView;
    }
}
