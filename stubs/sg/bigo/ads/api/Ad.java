// Stand-in for the Bigo Ads SDK, which no registry serves: a loaded ad of any format.
package sg.bigo.ads.api;

public interface Ad {
    /** The bid of an ad from a bidding placement, else null. */
    AdBid getBid();

    String getCreativeId();

    boolean isExpired();

    void destroy();
}
