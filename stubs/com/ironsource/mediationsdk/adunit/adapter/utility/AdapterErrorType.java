// Stand-in for ironSource/LevelPlay's enum AdapterErrorType, which no registry here serves: the kind
// of a custom-network load failure.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public enum AdapterErrorType {
    ADAPTER_ERROR_TYPE_NO_FILL,
    ADAPTER_ERROR_TYPE_INTERNAL,
    ADAPTER_ERROR_TYPE_AD_EXPIRED,
    ADAPTER_ERROR_TYPE_GENERIC
}
