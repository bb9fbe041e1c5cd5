// Stand-in for the Maticoo SDK's internal type com.maticoo.sdk.video.exo.upstream.cache.l (its
// repackaged player), which no registry serves: gives the cache key of a data spec (q).
package com.maticoo.sdk.video.exo.upstream.cache;

import com.maticoo.sdk.video.exo.upstream.q;

public interface l {
    /** The cache key of a data spec. */
    String b(q spec);

    /**
     * The default cache key of a data spec. The stand-in's specs carry no uri or key of their own,
     * so the key is the spec's text.
     */
    static String a(q spec) {
        return String.valueOf(spec);
    }
}
