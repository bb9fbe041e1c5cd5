// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: a native ad's video view. It
// plays nothing: a source that passes the markup check is shown as text and reported loaded, any
// other is reported as an error. Clicks go to the native ad bridge.
package com.velvovik.adapters.exchange.api.rendering;

import android.content.Context;
import android.widget.FrameLayout;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.bridge.NativeAdBridge;
import com.velvovik.adapters.exchange.configuration.AdConfiguration;
import com.velvovik.adapters.exchange.rendering.models.VideoLoadResult;
import com.velvovik.adapters.exchange.rendering.views.AdViewManager;
import com.velvovik.adapters.exchange.rendering.views.video.VideoViewListener;

public class VideoView extends FrameLayout {
    public final AdViewManager adViewManager;
    public int videoState;

    private VideoViewListener videoViewListener;
    private NativeAdBridge clickListener;

    public VideoView(Context context, AdConfiguration config) {
        super(context);
        setClickable(true);
        adViewManager = new AdViewManager(context, new AdViewManager.Listener() {
            @Override
            public void onLoaded() {
                if (videoViewListener != null) videoViewListener.onVideoLoaded(VideoView.this, new VideoLoadResult());
            }

            @Override
            public void onLoadFailed(ExchangeException error) {
                if (videoViewListener != null) videoViewListener.onVideoError(VideoView.this, error);
            }
        }, this, null);
        adViewManager.adConfiguration = config;
    }

    public void setVideoViewListener(VideoViewListener listener) {
        videoViewListener = listener;
    }

    public void setOnClickVideoListener(NativeAdBridge listener) {
        clickListener = listener;
    }

    /** Nothing is played, so autoplay, play and reset change nothing. */
    public void setAutoPlay(boolean autoPlay) {
    }

    public void play() {
    }

    public void resetVideo() {
    }

    public void destroy() {
        videoViewListener = null;
        clickListener = null;
        adViewManager.destroy();
    }

    @Override
    public boolean performClick() {
        if (clickListener != null) clickListener.onClick(this);
        return super.performClick();
    }
}
