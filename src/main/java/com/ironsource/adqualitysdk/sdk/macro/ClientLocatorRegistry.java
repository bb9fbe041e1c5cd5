package com.ironsource.adqualitysdk.sdk.macro;

/** Holds the client locator that the WebView helpers search with. */
public final class ClientLocatorRegistry {
    private static final ClientLocatorRegistry INSTANCE = new ClientLocatorRegistry();

    private final ClientLocator locator = new ClientLocator();

    private ClientLocatorRegistry() {
    }

    public static ClientLocatorRegistry getInstance() {
        return INSTANCE;
    }

    public ClientLocator getLocator() {
        return locator;
    }

    /** Called before each field scan: the locator needs no setup here, so there is nothing to do. */
    public void init() {
    }
}
