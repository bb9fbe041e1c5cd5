// Stand-in for the Bigo Ads SDK, which no registry serves: the outcome of a load.
package sg.bigo.ads.api;

public interface AdLoadListener {
    void onAdLoaded(Ad ad);

    void onError(AdError error);
}
