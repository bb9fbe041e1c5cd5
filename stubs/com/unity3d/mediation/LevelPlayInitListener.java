// Stand-in for ironSource/LevelPlay's interface LevelPlayInitListener, which no registry here serves:
// the result of LevelPlay.init, delivered on the main thread.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitSuccess(LevelPlayConfiguration configuration);

    void onInitFailed(LevelPlayInitError error);
}
