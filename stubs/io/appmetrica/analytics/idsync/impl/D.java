// Stand-in for the AppMetrica SDK's internal class io.appmetrica.analytics.idsync.impl.D, which no
// registry serves: the type that this project's code passes on.
package io.appmetrica.analytics.idsync.impl;

public class D {
}
