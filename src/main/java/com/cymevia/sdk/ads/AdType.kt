package com.cymevia.sdk.ads

/**
 * The ad formats. The lower-case name (for example "interstitial") is the "ad_type" sent to the
 * servers, so the names must not change.
 */
enum class AdType {
    Banner,
    Interstitial,
    Rewarded
}
