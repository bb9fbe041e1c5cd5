// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the bid the bridges load,
// and the check that its markup can be rendered.
package com.velvovik.adapters.exchange.rendering.bidding;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;

public final class BidResponse {
    public final String markup;
    /** Size in dp; 0 by 0 means the bid names none. */
    public int width;
    public int height;
    public boolean isVideo;

    public BidResponse(String markup) {
        this.markup = markup;
    }

    /** Markup is renderable when it is not empty and holds a tag, such as HTML or VAST XML. */
    public static void checkMarkup(String markup) throws ExchangeException {
        if (markup == null || markup.isEmpty()) {
            throw new ExchangeException("The ad markup is empty");
        }
        if (markup.indexOf('<') < 0) {
            throw new ExchangeException("The ad markup holds no tag");
        }
    }
}
