// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: a loaded video creative.
package com.velvovik.adapters.exchange.rendering.models;

public final class VideoCreative {
    public VideoDimensions videoDimensions;

    public VideoDimensions getVideoDimensions() {
        return videoDimensions;
    }
}
