// Stand-in for the Maticoo SDK's internal class com.maticoo.sdk.om.OmSession, which no registry
// serves: only the member that this project's code calls. It does no work of the network's.
package com.maticoo.sdk.om;

import com.maticoo.sdk.bean.AdBean;

public class OmSession {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void b(OmSession owner, AdBean ad) {
    }
}
