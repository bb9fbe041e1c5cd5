// Stand-in for an internal AppLovin class (AppLovin's SDK is not served here): a native ad's
// asset, as i2 renders it.
package com.applovin.impl;

public class h2 {
}
