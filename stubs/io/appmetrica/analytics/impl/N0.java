// Stand-in for the AppMetrica SDK's internal class io.appmetrica.analytics.impl.N0, which no
// registry serves: only the member that this project's code calls. It does no work of the SDK's.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public class N0 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(N0 owner, PluginErrorDetails details) {
    }
}
