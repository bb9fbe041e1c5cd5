package com.talmevex.adsdk.api;

import java.util.UUID;

/** One ad request of a format: the ad unit it loads and what the dispatch and events record of it. */
public abstract class AdRequest2 {
    /** The ad unit (slot) id; "appid-..." also names the app. */
    public String adUnitId;
    public int attempt;
    /** The loader's placement id. */
    public String pid;
    public final RequestInfo requestInfo = new RequestInfo();
    /** The bid that answered the request. */
    public final BidToken bid = new BidToken();

    /** 1 banner, 2 interstitial, 3 rewarded. */
    public abstract int getAdType();

    /** How the request loads; 0 for a load the app asked for. */
    public int getLoadType() {
        return 0;
    }

    public void setPlacementId(String placementId) {
        this.pid = placementId;
    }

    /** Forgets the answer of a request that failed. */
    public void release() {
        bid.token = null;
    }

    public static final class RequestInfo {
        public final long beginTs = System.currentTimeMillis();
        public final String requestId = UUID.randomUUID().toString();
    }

    public static final class BidToken {
        public String token;
    }

    /** The builders of the format requests: the ad unit each loads. */
    public abstract static class Builder<R extends AdRequest2, B extends Builder<R, B>> {
        String placementId;

        @SuppressWarnings("unchecked")
        public B withPlacementId(String placementId) {
            this.placementId = placementId;
            return (B) this;
        }

        protected abstract R create();

        public R build() {
            R request = create();
            request.adUnitId = placementId;
            return request;
        }
    }
}
