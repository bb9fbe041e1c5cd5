// Stand-in for Maticoo's SDK class com.maticoo.sdk.ad.nativead.view.MediaView, which no registry
// serves. Here it is a plain android.view.View that holds the native ad's media content; a
// NativeAd that registers it makes a click on it report onAdClicked.
package com.maticoo.sdk.ad.nativead.view;

import android.content.Context;
import android.view.View;

import com.maticoo.sdk.ad.nativead.NativeAd;

public class MediaView extends View {
    private NativeAd.MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(NativeAd.MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
