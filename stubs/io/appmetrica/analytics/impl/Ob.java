// Stand-in for the AppMetrica SDK's internal class io.appmetrica.analytics.impl.Ob, which no
// registry serves: only the member that this project's code calls. It does no work of the
// network's.
package io.appmetrica.analytics.impl;

public class Ob {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(Ob owner) {
    }
}
