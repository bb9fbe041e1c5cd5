// Stand-in for the ironSource SDK's class com.ironsource.mediationsdk.testSuite.TestSuiteActivity,
// which no registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void i(TestSuiteActivity activity) {
    }
}
