// Stand-in for the Unity Ads SDK's class com.unity3d.services.ads.token.InMemoryTokenStorage, which
// no registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.unity3d.services.ads.token;

public class InMemoryTokenStorage {
    /** Keeps the native token for the SDK's requests; the stand-in makes none, so keeps nothing. */
    public static void a(String token) {
    }
}
