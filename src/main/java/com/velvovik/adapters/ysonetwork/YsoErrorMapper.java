/*
 * Converts YsoNetwork action errors into mediation AdError2 values, using shared constants where
 * they exist and plain codes otherwise.
 */
package com.velvovik.adapters.ysonetwork;

import com.ysocorp.ysonetwork.enums.YNEnumActionError;

import unnamed.AdError2;

public abstract class YsoErrorMapper {
    public static final AdError2 toAdError(YNEnumActionError error) {
        // Null, None and any unlisted value all give code 0 with no message.
        if (error == null) return new AdError2(0, null);
        switch (error) {
            case None:
                return new AdError2(0, null);
            case Timeout:
                return AdError2.TIMEOUT;
            case Server:
                return AdError2.SERVER_ERROR;
            case InvalidConfig:
                return new AdError2(10, null);
            case SdkNotInitialized:
                return AdError2.NOT_INITIALIZED;
            case InvalidRequest:
                // InvalidRequest is the only case built here with a message text.
                return new AdError2(0, "Invalid request");
            default:
                return new AdError2(0, null);
        }
    }
}
