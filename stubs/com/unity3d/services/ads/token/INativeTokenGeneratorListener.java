// Stand-in for the Unity Ads SDK's interface
// com.unity3d.services.ads.token.INativeTokenGeneratorListener, which no registry serves: hears the
// token that the SDK's native token generator made.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
