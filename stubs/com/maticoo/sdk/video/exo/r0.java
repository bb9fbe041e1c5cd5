// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.r0, which no
// registry serves: a rebuilds one from a Bundle. The stand-in keeps none of the bundle's values, as
// nothing here reads them.
package com.maticoo.sdk.video.exo;

import android.os.Bundle;

public final class r0 implements l {
    private r0() {
    }

    public static r0 a(Bundle bundle) {
        return new r0();
    }
}
