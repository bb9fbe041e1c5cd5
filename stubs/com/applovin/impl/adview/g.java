// Stand-in for the AppLovin SDK's internal class com.applovin.impl.adview.g, which no registry
// serves: the callers only pass it on, so it carries nothing.
package com.applovin.impl.adview;

public class g {
}
