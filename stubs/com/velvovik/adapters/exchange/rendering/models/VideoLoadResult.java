// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: what a VideoView reports when
// its source has loaded. The stand-in carries nothing in it.
package com.velvovik.adapters.exchange.rendering.models;

public final class VideoLoadResult {
}
