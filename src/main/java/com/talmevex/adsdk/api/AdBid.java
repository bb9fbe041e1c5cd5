package com.talmevex.adsdk.api;

/** The bid an ad was served with: its price, and the win or loss notice a mediation sends back. */
public interface AdBid {
    double getBiddingPrice();

    void notifyWin(double price, String winner);

    void notifyLoss(double price, String winner, int reason);
}
