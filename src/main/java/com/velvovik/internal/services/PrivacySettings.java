package com.velvovik.internal.services;

import com.velvovik.mediation.PrivacyState;

/**
 * The user's privacy choices for the networks. Each is null (or 0) while unknown: the app sets
 * none, so the networks keep their own defaults; what a consent platform stored comes from
 * ServiceLocator.consent. consentFlag is the consent status: 0 unknown, 1 given, 2 denied.
 */
public final class PrivacySettings implements PrivacyState {
    public Boolean childDirected;
    public Boolean userConsent;
    public Boolean optOutSale;
    public volatile int consentFlag;
    /** The privacy law that applies ("gdpr", "ccpa"), when known. */
    public volatile String regulation;

    public Boolean directToChild() {
        return childDirected;
    }

    public Boolean getCoppa() {
        return childDirected;
    }

    /** The consent given to network [networkId]. */
    public Boolean consent(int networkId) {
        return userConsent;
    }

    public Boolean doNotTrack() {
        return optOutSale;
    }

    /** Whether the GDPR applies to the user, as the consent platform stored it. */
    public boolean appliesGdpr() {
        return ServiceLocator.consent.gdprApplies == 1;
    }

    /** Whether the networks must be given the user's consent: where the GDPR applies. */
    public boolean isConsentRequired() {
        return appliesGdpr();
    }

    public String getUsPrivacyString() {
        return ServiceLocator.consent.usPrivacyString;
    }
}
