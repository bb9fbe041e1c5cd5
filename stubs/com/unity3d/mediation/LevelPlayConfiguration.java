// Stand-in for ironSource/LevelPlay's class LevelPlayConfiguration, which no registry here serves: the
// (empty) configuration handed to a successful init.
package com.unity3d.mediation;

public final class LevelPlayConfiguration {
}
