// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the splash load's
// answer. The int of both callbacks is 1 (a preload); isSupportZoomOut never comes.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int reqType);

    void onLoadFailed(MBridgeIds ids, String msg, int reqType);

    void isSupportZoomOut(MBridgeIds ids, boolean support);
}
