package com.velvovik.mediation;

/** What the app can learn of one mediation unit. */
public interface MediationUnitInfo {
    String getPlacement();
}
