// Stand-in for the AppMetrica SDK's internal class io.appmetrica.analytics.impl.xg, which no
// registry serves: the type that this project's code passes on.
package io.appmetrica.analytics.impl;

public class xg {
}
