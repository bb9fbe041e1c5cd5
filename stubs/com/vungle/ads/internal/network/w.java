// Stand-in for the Vungle SDK's internal class com.vungle.ads.internal.network.w, which no registry
// serves: the type that this project's code passes on.
package com.vungle.ads.internal.network;

public class w {
}
