// Stand-in for the Maticoo SDK's internal class com.maticoo.sdk.video.exo.r1 (its repackaged
// player), which no registry serves: a failure to parse media.
package com.maticoo.sdk.video.exo;

import java.io.IOException;

public class r1 extends IOException {
    /**
     * A parse failure: the message, its cause, whether the content is malformed, and the data
     * type. The stand-in keeps the message and the cause.
     */
    public r1(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
    }
}
