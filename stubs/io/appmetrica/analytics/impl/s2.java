// Stand-in for AppMetrica's shrunk class io.appmetrica.analytics.impl.s2 (AppMetrica is not
// served): only the member that this project's code calls. It does no work of the SDK's.
package io.appmetrica.analytics.impl;

public final class s2 {
    private s2() {
    }

    /** The SDK's test on a throwable; the stand-in's matches none. */
    public static boolean a(Throwable throwable) {
        return false;
    }
}
