// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the tracker of a video
// creative's events. The stand-in sends no tracking request; it keeps the events, in order.
package com.velvovik.adapters.exchange.rendering.video;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoEventTracker {
    public final List<l> events = new CopyOnWriteArrayList<>();

    public void b(l event) {
        events.add(event);
    }
}
