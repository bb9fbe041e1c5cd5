// Stand-in for Mintegral's SDK entry point com.mbridge.msdk.MBridgeSDK, which no registry serves.
// getMBConfigurationMap puts the app id and key under "appId" and "appKey"; init succeeds (on the
// main thread) when the app id is all digits and the key is not empty, and keeps the application
// context in internal.SdkState; else onInitFail("Invalid appId or appKey").
package com.mbridge.msdk;

import android.content.Context;

import com.mbridge.msdk.internal.SdkState;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public final class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> config = new HashMap<>();
        config.put("appId", appId);
        config.put("appKey", appKey);
        return config;
    }

    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        SdkState.post(() -> {
            String appId = config == null ? null : config.get("appId");
            String appKey = config == null ? null : config.get("appKey");
            if (appId == null || !appId.matches("\\d+") || appKey == null || appKey.isEmpty()) {
                if (listener != null) listener.onInitFail("Invalid appId or appKey");
                return;
            }
            Context app = context.getApplicationContext();
            SdkState.context = app != null ? app : context;
            if (listener != null) listener.onInitSuccess();
        });
    }
}
