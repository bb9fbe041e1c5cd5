// Stand-in for the Unity Ads SDK's internal type com.unity3d.ads.core.domain.InternalLoadListener,
// which no registry serves: a listener of the SDK's loads. Only its type is used here.
package com.unity3d.ads.core.domain;

public interface InternalLoadListener {
}
