// Stand-in for an internal AppLovin class (AppLovin's SDK is not served here): an item h8 orders.
package com.applovin.impl;

public class i8 {
}
