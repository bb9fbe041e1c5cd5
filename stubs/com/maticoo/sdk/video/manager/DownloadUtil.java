// Stand-in for the Maticoo SDK's internal class com.maticoo.sdk.video.manager.DownloadUtil, which
// no registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.maticoo.sdk.video.manager;

import com.maticoo.sdk.video.exo.upstream.q;

public class DownloadUtil {
    /**
     * The cache key of a data spec. The stand-in's spec carries no address, so its key is the
     * spec's own string.
     */
    public static String a(q spec) {
        return String.valueOf(spec);
    }
}
