// Stand-in for the AppLovin SDK's internal class com.applovin.impl.g3, which no registry serves:
// the callers only pass it on, so it carries nothing.
package com.applovin.impl;

public class g3 {
}
