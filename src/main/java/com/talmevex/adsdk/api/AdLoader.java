package com.talmevex.adsdk.api;

/** Loads ads of one format for the requests it is given. */
public interface AdLoader<T extends AdRequest2> {
    void loadAd(T request);
}
