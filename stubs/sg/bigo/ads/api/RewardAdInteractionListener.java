// Stand-in for the Bigo Ads SDK, which no registry serves: the events of a rewarded video.
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
