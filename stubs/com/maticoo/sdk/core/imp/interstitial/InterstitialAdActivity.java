// Stand-in for Maticoo's SDK class com.maticoo.sdk.core.imp.interstitial.InterstitialAdActivity,
// which no registry serves. The adapter names it as the network's full-screen activity class;
// the stand-in shows its full-screen ads without an activity, so this one is empty.
package com.maticoo.sdk.core.imp.interstitial;

import android.app.Activity;

public class InterstitialAdActivity extends Activity {
}
