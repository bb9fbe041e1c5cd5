// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: its device manager. a(url)
// stores the picture at url for the user (an MRAID storePicture); the stand-in downloads nothing
// and keeps the URLs it was asked to store, in order.
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a {
    public final List<String> storedPictures = new CopyOnWriteArrayList<>();

    public void a(String url) {
        storedPictures.add(url);
    }
}
