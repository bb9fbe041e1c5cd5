// Stand-in for the Maticoo SDK's bundled player interface com.maticoo.sdk.video.exo.drm.u, which no
// registry serves: only the member that this project's code calls.
package com.maticoo.sdk.video.exo.drm;

public interface u {
    void a(v session, Exception error);
}
