// Stand-in for the Mintegral SDK's internal class com.mbridge.msdk.config.component.common.file.a,
// which no registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.mbridge.msdk.config.component.common.file;

public class a {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void l(String path) {
    }
}
