// A bid request that sends its notices through a retrying request, logging under its own tag.
package com.velvovik.internal.bidding;

import com.velvovik.mediation.LogTagProvider;

public interface BidRequestHandler extends LogTagProvider {
}
