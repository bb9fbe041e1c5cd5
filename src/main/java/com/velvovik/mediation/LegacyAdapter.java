package com.velvovik.mediation;

/** An adapter of the older agent-based kind (tested with instanceof). */
public interface LegacyAdapter {
}
