// Stand-in for the AppMetrica SDK's internal class io.appmetrica.analytics.idsync.impl.n, which no
// registry serves: only the member that this project's code calls. It does no work of the SDK's.
package io.appmetrica.analytics.idsync.impl;

import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

public class n {
    /** The SDK's id sync task that a merged runnable's case runs; the stand-in has none. */
    public static void a(D owner, n task, RequestConfig config) {
    }
}
