// Stand-in for the Maticoo SDK's bundled player type com.maticoo.sdk.video.exo.util.t, which no
// registry serves: its repackaged listener set, which takes the messages of its own handler (a
// answers whether it handled one).
package com.maticoo.sdk.video.exo.util;

import android.os.Message;

public interface t {
    boolean a(Message message);
}
