package com.velvovik.mediation;

/** An adapter that mediates several units of its network by itself (tested with instanceof). */
public interface MediationAdapter {
}
