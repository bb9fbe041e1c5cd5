// Stand-in for Cronet's internal class org.chromium.net.impl.CronetUrlRequest, which no registry
// serves: only the member that this project's code calls. It does no work of the library's.
package org.chromium.net.impl;

public class CronetUrlRequest {
    /** Cronet's task that a merged runnable's case runs; the stand-in has none. */
    public static void b(CronetUrlRequest request) {
    }
}
