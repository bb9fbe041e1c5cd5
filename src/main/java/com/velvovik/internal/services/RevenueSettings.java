package com.velvovik.internal.services;

/** How revenue is reported: bit 0x200 of flags scales it by rateMultiplier. */
public final class RevenueSettings {
    public int flags;
    public double rateMultiplier = 1.0;
}
