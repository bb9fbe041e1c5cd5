package com.talmevex.adsdk.api;

/** One loaded ad of any format, as the app holds it. */
public interface Ad {
    void setAdListener(AdListener listener);

    void destroy();

    boolean hasExpired();

    String getCreativeId();

    /** The bid this ad was served with. */
    AdBid getBid();
}
