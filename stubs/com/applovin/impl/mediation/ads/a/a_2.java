// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.ads.a.a_2, which no
// registry serves: the callers only pass it on, so it carries nothing.
package com.applovin.impl.mediation.ads.a;

public class a_2 {
}
