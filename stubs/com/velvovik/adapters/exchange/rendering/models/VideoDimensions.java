// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: a video's size in pixels.
package com.velvovik.adapters.exchange.rendering.models;

public final class VideoDimensions {
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
