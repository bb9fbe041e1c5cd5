// Stand-in for an internal AppLovin class (AppLovin's SDK is not served here): b hands a list of
// views to the renderer for an asset; the stand-in keeps them.
package com.applovin.impl;

import java.util.List;

public class i2 {
    public List rendered;

    public static void b(i2 renderer, h2 asset, List views) {
        renderer.rendered = views;
    }
}
