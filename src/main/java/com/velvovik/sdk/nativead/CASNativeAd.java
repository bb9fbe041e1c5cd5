package com.velvovik.sdk.nativead;

/** A view that shows a native ad. */
public interface CASNativeAd {
}
