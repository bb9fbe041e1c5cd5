// Stand-in for AppLovin MAX's ad type (AppLovin's SDK is not served here): only what is called.
package com.applovin.mediation;

public interface MaxAd {
}
