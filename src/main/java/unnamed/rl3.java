package unnamed;

import com.velvovik.internal.content.banner.BannerAdView2;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 2: a banner
 * drops the ad it holds and loads a new one.
 */
public final class rl3 extends TypedTask {
    public rl3(Object target, int type) {
        super(type, target, null, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                BannerAdView2.resetCurrentAd((BannerAdView2) target);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
