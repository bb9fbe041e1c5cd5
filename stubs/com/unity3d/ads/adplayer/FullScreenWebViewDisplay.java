// Stand-in for the Unity Ads SDK's class com.unity3d.ads.adplayer.FullScreenWebViewDisplay, which no
// registry serves: only the member that this project's code calls. It does no work of the network's.
package com.unity3d.ads.adplayer;

import androidx.activity.result.ActivityResult;

public class FullScreenWebViewDisplay {
    /** The display's handling of an activity's result; the stand-in has nothing to do with it. */
    public static void n(ActivityResult result) {
    }
}
