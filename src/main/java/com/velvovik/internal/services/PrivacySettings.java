package com.velvovik.internal.services;

import com.velvovik.mediation.PrivacyState;

/**
 * The user's privacy choices for the networks. Each is null while unknown: the app sets none, so
 * the networks keep their own defaults.
 */
public final class PrivacySettings implements PrivacyState {
    public Boolean childDirected;
    public Boolean userConsent;
    public Boolean optOutSale;

    public Boolean directToChild() {
        return childDirected;
    }

    /** The consent given to network [networkId]. */
    public Boolean consent(int networkId) {
        return userConsent;
    }

    public Boolean doNotTrack() {
        return optOutSale;
    }
}
