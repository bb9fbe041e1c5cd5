package unnamed;

import com.velvovik.internal.bidding.BidRequestBase;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 5: an InMobi
 * banner loads the ad its preload fetched; 6: a bidder posts its bid request to its endpoint.
 */
public final class BannerLoadTask extends TypedTask {
    public BannerLoadTask(Object target, int type) {
        super(type, target, null, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 5:
                ((com.inmobi.ads.InMobiBanner) target).getPreloadManager().load();
                break;
            case 6: {
                BidRequestBase bidder = (BidRequestBase) target;
                bidder.sendRequest(bidder.endpoint);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
