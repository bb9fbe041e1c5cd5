// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the renderer's managers,
// one set (b), with its device manager (a).
package com.velvovik.adapters.exchange.rendering.sdk;

public final class c {
    public static final c b = new c();

    public final com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.a a =
            new com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.a();
}
