// Stand-in for the Maticoo SDK's class com.maticoo.sdk.videocache.preload.PreloadTaskRunnable,
// which no registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.maticoo.sdk.videocache.preload;

import com.maticoo.sdk.videocache.ProxyCacheException;

public class PreloadTaskRunnable {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(PreloadTaskRunnable task, ProxyCacheException error) {
    }
}
