package com.velvovik.internal.services;

/** A loaded ad kept until its impression is handled, or until it expires. */
public final class RecycleEntry {
    public final Object ad;
    public final long expiresAt;

    public RecycleEntry(Object ad, long expiresAt) {
        this.ad = ad;
        this.expiresAt = expiresAt;
    }
}
