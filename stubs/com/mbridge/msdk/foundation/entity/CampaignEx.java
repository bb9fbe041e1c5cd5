// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the campaign the
// native handlers load, with its media details (no video and no known sizes: all null).
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    public CampaignEx(String appName, String appDesc, String adCall) {
        super(appName, appDesc, adCall);
    }

    public String getVideoUrlEncode() {
        return null;
    }

    /** "WIDTHxHEIGHT" of the video, or null. */
    public String getVideoResolution() {
        return null;
    }

    /** "WIDTHxHEIGHT" of the image, or null. */
    public String getImageSize() {
        return null;
    }
}
