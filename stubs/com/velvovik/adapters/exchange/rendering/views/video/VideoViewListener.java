// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: hears whether a VideoView's
// source loaded. Both callbacks come on the main thread and do nothing unless overridden.
package com.velvovik.adapters.exchange.rendering.views.video;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.api.rendering.VideoView;
import com.velvovik.adapters.exchange.rendering.models.VideoLoadResult;

public abstract class VideoViewListener {
    public void onVideoLoaded(VideoView videoView, VideoLoadResult result) {
    }

    public void onVideoError(VideoView videoView, ExchangeException error) {
    }
}
