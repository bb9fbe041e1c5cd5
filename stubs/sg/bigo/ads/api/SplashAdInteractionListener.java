// Stand-in for the Bigo Ads SDK, which no registry serves: the events of a splash ad.
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdFinished();

    void onAdSkipped();
}
