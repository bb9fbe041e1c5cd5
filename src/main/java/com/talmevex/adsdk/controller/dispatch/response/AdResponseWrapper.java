package com.talmevex.adsdk.controller.dispatch.response;

/**
 * One dispatched request and how far its answer got: stage 1 dispatched, 2 sent to the server,
 * 3 the ad loading; savedStage is the stage a timeout found.
 */
public final class AdResponseWrapper<T> {
    public final T response;
    public volatile int stage;
    public int savedStage;
    public boolean timedOut;

    public AdResponseWrapper(T response) {
        this.response = response;
    }
}
