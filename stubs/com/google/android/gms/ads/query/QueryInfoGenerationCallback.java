// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.query.QueryInfoGenerationCallback,
// which no registry serves here: hears the query info (signal) QueryInfo.generate made, or why not.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String error) {
    }
}
