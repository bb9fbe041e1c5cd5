package com.talmevex.adsdk.api.core;

/** An ad slot: the ad unit a request loads, and its ad type. */
public interface AdSlot {
    int getAdType();

    int getStatus();

    String getSlotId();

    /** How the slot loads; a slot that records none loads as the app asks (0). */
    default int getLoadType() {
        return 0;
    }
}
