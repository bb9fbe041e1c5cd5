package com.velvovik.mediation.core;

/** The extras of a loaded ad, as the screen ads read them. */
public interface MediationExtras {
}
