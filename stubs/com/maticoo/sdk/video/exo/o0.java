// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.o0, which no
// registry serves: b rebuilds one from a Bundle. The stand-in keeps none of the bundle's values, as
// nothing here reads them.
package com.maticoo.sdk.video.exo;

import android.os.Bundle;

public final class o0 implements l {
    private o0() {
    }

    public static o0 b(Bundle bundle) {
        return new o0();
    }
}
