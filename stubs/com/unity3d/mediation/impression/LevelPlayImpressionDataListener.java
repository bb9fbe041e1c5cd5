// Stand-in for ironSource/LevelPlay's interface LevelPlayImpressionDataListener, which no registry here
// serves: receives one LevelPlayImpressionData per impression of a LevelPlay ad.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {
    void onImpressionSuccess(LevelPlayImpressionData impressionData);
}
