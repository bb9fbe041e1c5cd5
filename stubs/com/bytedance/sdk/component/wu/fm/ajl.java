// Stand-in for the Pangle SDK's internal class com.bytedance.sdk.component.wu.fm.ajl, which no
// registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.bytedance.sdk.component.wu.fm;

public class ajl {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void c(ajl owner, Runnable task) {
    }
}
