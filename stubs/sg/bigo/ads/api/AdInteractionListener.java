// Stand-in for the Bigo Ads SDK, which no registry serves: the events of an ad on screen.
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdOpened();

    void onAdClicked();

    void onAdImpression();

    void onAdError(AdError error);

    void onAdClosed();
}
