package com.velvovik.mediation.core;

import com.velvovik.internal.content.nativead.NativeAdContent;

/** A bid won for an ad whose content is loaded afterwards. */
public interface BidAd extends MediationAd {
    String getBidResponse();

    void loadContent(NativeAdContent content, double price, int sourceId);

    void sendLossNotice(double price, int reason, int winnerSourceId);
}
