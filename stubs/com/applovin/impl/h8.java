// Stand-in for an internal AppLovin class (AppLovin's SDK is not served here): b orders two i8
// items. The stand-in knows nothing to order them by, so every pair compares equal.
package com.applovin.impl;

public final class h8 {
    private h8() {
    }

    public static int b(i8 first, i8 second) {
        return 0;
    }
}
