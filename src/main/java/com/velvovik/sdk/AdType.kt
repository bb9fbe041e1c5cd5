package com.velvovik.sdk

/** The ad formats an app asks the mediation manager for; the SDK indexes its loaders by ordinal. */
enum class AdType { Banner, Interstitial, Rewarded, AppOpen, Native }
