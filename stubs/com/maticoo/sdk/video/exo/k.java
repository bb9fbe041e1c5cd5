// Stand-in for the Maticoo SDK's bundled player interface com.maticoo.sdk.video.exo.k, which no
// registry serves: a creator that rebuilds an l from a Bundle.
package com.maticoo.sdk.video.exo;

import android.os.Bundle;

public interface k {
    l a_5(Bundle bundle);
}
