package com.velvovik.mediation;

/** The settings of one unit of a network, as a self-mediating adapter reads them. */
public interface MediationUnitSettings {
}
