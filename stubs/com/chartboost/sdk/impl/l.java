// Stand-in for Chartboost's SDK class com.chartboost.sdk.impl.l, which no registry serves: the type
// that this project's code passes on (what the full-screen ad activity is asked to act on).
package com.chartboost.sdk.impl;

public class l {
}
