// Stand-in for the ironSource SDK's internal class com.ironsource.Lf, which no registry serves:
// only the member that this project's code calls. It does no work of the network's.
package com.ironsource;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

public class Lf {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void d(TestSuiteActivity activity, LevelPlayBannerAdView banner) {
    }
}
