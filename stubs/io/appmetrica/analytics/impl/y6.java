// Stand-in for AppMetrica's shrunk interface io.appmetrica.analytics.impl.y6 (AppMetrica is not
// served): a test on a throwable.
package io.appmetrica.analytics.impl;

public interface y6 {
    boolean a(Throwable throwable);
}
