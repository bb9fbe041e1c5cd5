/*
 * Returns the result of Google query info generation to the waiting signal request: the query
 * string on success, or an AdError2 with code 0 and the SDK's message on failure.
 */
package com.velvovik.adapters.google;

import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.mediation.core.SignalRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import unnamed.AdError2;

public final class QueryInfoListener extends QueryInfoGenerationCallback {

    /**
     * Both callbacks cast this to AdContentLoader, so it must be one at run time.
     */
    public final SignalRequest listener;

    public QueryInfoListener(SignalRequest listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        String signal = queryInfo.getQuery();
        ((AdContentLoader) listener).signalsSuccess(signal);
    }

    @Override
    public void onFailure(String error) {
        ((AdContentLoader) listener).reportFailure(new AdError2(0, error));
    }
}
