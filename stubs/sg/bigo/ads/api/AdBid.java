// Stand-in for the Bigo Ads SDK, which no registry serves: the bid of an ad from a bidding
// placement, with its win and loss notices (kept in AdRules.notices).
package sg.bigo.ads.api;

import sg.bigo.ads.api.internal.AdRules;

public final class AdBid {
    private final Double price;

    public AdBid(Double price) {
        this.price = price;
    }

    public Double getPrice() {
        return price;
    }

    public void notifyWin(Double price, String winner) {
        AdRules.notices.add("win " + price);
    }

    public void notifyLoss(Double price, String winner, int reason) {
        AdRules.notices.add("loss " + price + " " + winner + " " + reason);
    }
}
