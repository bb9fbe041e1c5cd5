// Stand-in for Cronet's internal class org.chromium.net.impl.CronetUploadDataStream, which no
// registry serves: only the member that this project's code calls. It does no work of the
// library's.
package org.chromium.net.impl;

public class CronetUploadDataStream {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(String message, Runnable then) {
    }
}
