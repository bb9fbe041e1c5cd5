// The bridge's request listener: hears once that a retried request is finished.
package com.velvovik.adapters.exchange.bridge;

import com.velvovik.mediation.api.RequestListener;

public interface BridgeRequestListener extends RequestListener {
    /** After any response, or after the final failure when no retry is left. */
    void onFinished();
}
