// Stand-in for the Cymevia SDK core's bridge to a Unity game (a host program), which isn't in the
// tree: c is the step of a bridge that the core posts (unnamed.MultiTaskRunnable, type 0). This app
// is no Unity game and nothing in the tree makes a bridge or says what the step does, so it does
// nothing.
package com.cymevia.sdk.platforms;

public class BaseUnityBridge {
    public static void c(BaseUnityBridge bridge) {
    }
}
