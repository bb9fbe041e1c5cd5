// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: a native ad's content.
// The stand-in's campaigns have no icon or image URL and no drawables, so both image loads answer
// loadError("No image url").
package com.mbridge.msdk.out;

import android.graphics.drawable.Drawable;

import com.mbridge.msdk.internal.SdkState;

public class Campaign {
    private final String appName;
    private final String appDesc;
    private final String adCall;
    /** The corner its AdChoices mark goes in (see MBNativeHandler.setAdChoicePlacement). */
    public int adChoicePlacement = 1;

    public Campaign(String appName, String appDesc, String adCall) {
        this.appName = appName;
        this.appDesc = appDesc;
        this.adCall = adCall;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAdCall() {
        return adCall;
    }

    public double getRating() {
        return 5.0;
    }

    /** The number of ratings, as text. */
    public String getNumberRating() {
        return "1000";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public Drawable getIconDrawable() {
        return null;
    }

    public Drawable getBigDrawable() {
        return null;
    }

    /** Answers on the main thread; loadSuccess would carry id 2. */
    public void loadIconUrlAsyncWithBlock(OnImageLoadListener listener) {
        SdkState.post(() -> listener.loadError("No image url"));
    }

    /** Answers on the main thread; loadSuccess would carry id 3. */
    public void loadImageUrlAsyncWithBlock(OnImageLoadListener listener) {
        SdkState.post(() -> listener.loadError("No image url"));
    }
}
