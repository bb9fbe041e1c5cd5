package unnamed;

/** A ShowListener also told when the ad ran to its end (a rewarded ad's reward). */
public interface CountdownShowListener extends ShowListener {
    void onComplete();
}
