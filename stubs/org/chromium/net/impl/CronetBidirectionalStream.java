// Stand-in for Cronet's internal class org.chromium.net.impl.CronetBidirectionalStream, which no
// registry serves: only the member that this project's code calls. It does no work of
// Cronet's.
package org.chromium.net.impl;

public class CronetBidirectionalStream {
    /** The stream's task that a merged runnable's case runs; the stand-in has none. */
    public static void d(String value, Runnable task) {
    }
}
