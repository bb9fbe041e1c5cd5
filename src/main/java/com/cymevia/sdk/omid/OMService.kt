package com.cymevia.sdk.omid

/**
 * Stands for the Open Measurement service that each white-label SDK hands to its ads. The ads of
 * this core record no measurement session, so it has no members: it only names which SDK the ad
 * belongs to.
 */
abstract class OMService
