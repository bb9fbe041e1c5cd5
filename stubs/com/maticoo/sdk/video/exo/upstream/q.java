// Stand-in for the Maticoo SDK's internal class com.maticoo.sdk.video.exo.upstream.q (its
// repackaged player's data spec), which no registry serves: the type that this project's code
// passes on.
package com.maticoo.sdk.video.exo.upstream;

public class q {
}
