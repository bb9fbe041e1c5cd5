// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.query.QueryInfo, which no registry
// serves here: the signal a bidder sends for one format. generate answers on the main thread: without
// a valid application id it fails; else the query names the format, the request agent and a fresh
// request id.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdEngine;

import java.util.UUID;

public final class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        AdEngine.post(() -> {
            try {
                AdEngine.checkApplicationId(context);
            } catch (IllegalStateException e) {
                callback.onFailure(e.getMessage());
                return;
            }
            String agent = request != null ? request.getRequestAgent() : null;
            callback.onSuccess(new QueryInfo("gma:" + format.name() + ":" + agent + ":" + UUID.randomUUID()));
        });
    }
}
