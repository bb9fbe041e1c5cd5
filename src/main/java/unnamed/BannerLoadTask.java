package unnamed;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.bidding.BidRequestBase;

import java.io.IOException;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 6: a bidder
 * posts its bid request to its endpoint and handles the response.
 */
public final class BannerLoadTask extends TypedTask {
    public BannerLoadTask(Object target, int type) {
        super(type, target, null, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 6: {
                BidRequestBase bidder = (BidRequestBase) target;
                try {
                    String body = bidder.buildRequestJson();
                    HttpRequest.Builder request = bidder.createRequestBuilder(bidder.endpoint).post(body);
                    AdapterHelper.sendRequestWithCallback(request, new HttpCallback() {
                        @Override
                        public void onFailure(HttpCall call, IOException error) {
                            bidder.handleFetchError(error);
                        }

                        @Override
                        public void onResponse(HttpCall call, HttpResponse response) {
                            bidder.handleBidResponse(response);
                        }
                    }, bidder);
                } catch (Throwable e) {
                    bidder.handleFetchError(e);
                }
                break;
            }
            default:
                throw unknownType();
        }
    }
}
