// Stand-in for the ironSource SDK's internal class com.ironsource.sdk.controller.v, which no
// registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.ironsource.sdk.controller;

import com.ironsource.Y6;

public class v {
    /** The controller's handling of a Y6 that a merged callback's case runs; the stand-in has none. */
    public static void d(v controller, Y6 value) {
    }

    /** The controller's inner class com.ironsource.sdk.controller.v.s. */
    public static class s {
        /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
        public static void d(s owner, String value) {
        }

        /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
        public static void f(s owner, String value) {
        }
    }
}
