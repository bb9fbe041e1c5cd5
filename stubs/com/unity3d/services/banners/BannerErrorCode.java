// Stand-in for Unity Ads' enum com.unity3d.services.banners.BannerErrorCode, which no registry here
// serves: why a banner failed to load.
package com.unity3d.services.banners;

public enum BannerErrorCode { UNKNOWN, NATIVE_ERROR, WEBVIEW_ERROR, NO_FILL }
