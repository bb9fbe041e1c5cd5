// Stand-in for the Unity Ads SDK's internal class
// com.unity3d.services.banners.view.ScarBannerContainer, which no registry serves: only the member
// that this project's code calls. It does no work of the network's.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(ScarBannerContainer owner) {
    }
}
