// Stand-in for the AppLovin SDK's internal class com.applovin.impl.k4, which no registry serves:
// only the member that this project's code calls. It does no work of the network's.
package com.applovin.impl;

import android.view.View;

import java.util.List;

public class k4 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void f(k4 owner, View view, List views) {
    }
}
