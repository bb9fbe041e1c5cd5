// Stand-in for AppLovin's SDK class com.applovin.impl.sdk.d, which no registry serves: only the
// members that this project's code calls. It does no work of the network's.
package com.applovin.impl.sdk;

import java.io.File;

public class d {
    /** The SDK's file task that a merged runnable's default case runs. */
    public static void b(d owner, File file, c callback, a result) {
    }

    public static class a {
    }

    public static class c {
    }
}
