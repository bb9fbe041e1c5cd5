// Stand-in for Maticoo's SDK class com.maticoo.sdk.core.imp.nativead.MediaContentImpl, which no
// registry serves. Here it is the media of a stand-in NativeAd: a content type (1 is video, as
// the adapter reads it) and a content URL.
package com.maticoo.sdk.core.imp.nativead;

import com.maticoo.sdk.ad.nativead.NativeAd;

public class MediaContentImpl implements NativeAd.MediaContent {
    public static final int TYPE_IMAGE = 0;

    private final int type;
    private final String contentUrl;

    public MediaContentImpl(int type, String contentUrl) {
        this.type = type;
        this.contentUrl = contentUrl;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getContentUrl() {
        return contentUrl;
    }
}
