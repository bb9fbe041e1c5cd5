// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the events of a video
// creative that its tracker reports.
package com.velvovik.adapters.exchange.rendering.video;

public enum l {
    AD_IMPRESSION
}
