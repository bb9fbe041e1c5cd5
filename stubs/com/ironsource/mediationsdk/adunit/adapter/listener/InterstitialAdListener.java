// Stand-in for ironSource/LevelPlay's interface InterstitialAdListener (custom-network adapter side),
// which no registry here serves: what a custom interstitial reports.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;

public interface InterstitialAdListener extends AdapterAdListener, AdapterAdInteractionListener {
}
