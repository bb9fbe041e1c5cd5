// Stand-in for Unity Ads' class com.unity3d.services.banners.BannerErrorInfo, which no registry here
// serves: a banner's load error.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorMessage;
    public BannerErrorCode errorCode;

    public BannerErrorInfo(String errorMessage, BannerErrorCode errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
