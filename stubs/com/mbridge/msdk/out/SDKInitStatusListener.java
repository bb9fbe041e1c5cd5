// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the answer to
// MBridgeSDK.init.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMsg);
}
