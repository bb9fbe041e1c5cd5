// Stand-in for the Unity Ads SDK's class
// com.unity3d.services.ads.operation.show.ShowOperationState, which no registry serves: only the
// members that this project's code calls. It does no work of the network's.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(ShowOperationState state) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void b(ShowOperationState state, String placementId) {
    }
}
