package com.velvovik.internal.mediation;

/** A unit id the app gives for the banners that name none. */
public final class UnitConfig {
    public final String id;

    public UnitConfig(String id) {
        this.id = id;
    }
}
