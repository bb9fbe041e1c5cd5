// Stand-in for the AppMetrica SDK's internal class io.appmetrica.analytics.impl.v1, which no
// registry serves: only the member that this project's code calls. It does no work of the SDK's.
package io.appmetrica.analytics.impl;

public class v1 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public void d() {
    }
}
