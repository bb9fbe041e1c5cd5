package com.ironsource.adqualitysdk.sdk.macro;

import java.util.Collections;

/**
 * Gives the SDK's config. Nothing in this build hands the SDK a config, so it is the defaults: the
 * platform getters are asked first where they give the client that was set; otherwise the clients
 * are searched for in the fields of any class, three levels down from a WebView and one level down
 * from a wrapper.
 */
public final class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    private final SdkConfig sdkConfig = new SdkConfig(true, true, Collections.<String>emptyList(), 3,
            Collections.<String>emptyList(), 1);

    private ConfigProvider() {
    }

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }
}
