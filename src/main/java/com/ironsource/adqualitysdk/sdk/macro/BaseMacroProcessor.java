package com.ironsource.adqualitysdk.sdk.macro;

import java.util.Map;

/**
 * Base of the bridge to one ad network's SDK: made for the network its subclass names, it gives that
 * SDK's version, the SDK's classes by key and the named handlers that read the SDK's objects.
 */
public abstract class BaseMacroProcessor {
    private final String network;

    protected BaseMacroProcessor(String network) {
        this.network = network;
    }

    public abstract String getSdkVersion();

    public abstract Class<?> resolveClass(String className);

    public abstract Map<String, Handler2> createHandlers();
}
