/*
 * Shared base for bidding agents that adapts a content loader to the BidAd interface. It turns bid
 * failure reasons into messages, and exposes the loader's unit id and markup. It holds the
 * listener only weakly and keeps the expiry and clearing price fields that subclasses fill during
 * an auction.
 */
package com.velvovik.internal.bidding;

import com.velvovik.internal.WeakReferenceHolder;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.ContentInfo;
import com.velvovik.internal.mediation.MediationAgent;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediationParameters;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.MediationAd;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.StringConcat;

public abstract class BidBase extends MediationAgent implements BidAd {

    /**
     * Expiry time in epoch milliseconds; 0 means it has not been set.
     */
    public long expireTime;
    public double clearingPrice;
    public ContentInfo extras;
    /**
     * Default winner code, also sent with the loss notices from failBid.
     */
    public int winnerCode = 33;
    /**
     * Holds the listener through a WeakReference, set in setListener.
     */
    public final WeakReferenceHolder listenerHolder = new WeakReferenceHolder(null);

    public BidBase(NetworkUnitConfig config, AdContentLoader content) {
        super(config, content);
    }

    /**
     * Known reasons get fixed text, so 7 gives "Missing ad markup". Others are numbered, so 4
     * gives "Invalid bid with reason 4". The state and loss notice are set before the failure is
     * reported, so the notice is sent while the bid is still attached.
     */
    public final void failBid(int reason) {
        String errorMsg;
        switch (reason) {
            case 3:
                errorMsg = "Invalid Bid response";
                break;
            case 7:
                errorMsg = "Missing ad markup";
                break;
            case 9:
                errorMsg = "Missing bid price";
                break;
            case 10:
                errorMsg = "Missing minimum data, or invalid currency";
                break;
            default:
                errorMsg = StringConcat.prefixed(reason, "Invalid bid with reason ");
                break;
        }
        AdLog.log(this, "Failed: " + errorMsg, 3);
        state = 2;
        sendLossNotice(0.0, reason, 33);
        AdError2 error = new AdError2(0, errorMsg);
        onLoadFailed(content, error);
    }

    @Override
    public final String getBidResponse() {
        return content.bidResponse;
    }

    @Override
    public String getCreativeId() {
        MediationAd mediationAd = adSource;
        if (mediationAd != null) {
            return mediationAd.getCreativeId();
        }
        return null;
    }

    @Override
    public final MediationParameters getExtras() {
        return extras;
    }

    @Override
    public final AdEventListener getListener() {
        Reference reference = listenerHolder.ref;
        return (AdEventListener) (reference != null ? reference.get() : null);
    }

    @Override
    public final String getUnitId() {
        return content.unitId;
    }

    @Override
    public boolean isExpired() {
        return !isAvailable();
    }

    @Override
    public void setCreativeId(String creativeId) {
        MediationAd mediationAd = adSource;
        if (mediationAd != null) {
            mediationAd.setCreativeId(creativeId);
        }
    }

    @Override
    public final void setExtras(MediationParameters adExtras) {
        extras = (ContentInfo) adExtras;
    }

    @Override
    public final void setListener(AdEventListener listener) {
        // Because the reference is weak, this agent does not keep the listener alive, and
        // getListener can return null after the listener is collected.
        WeakReference reference = new WeakReference<>(listener);
        listenerHolder.ref = reference;
    }

    @Override
    public final void setUnitId(String id) {
        content.unitId = id;
    }

    @Override
    public final MediationAd prepareToPresent() {
        // Returns itself only while available. A subclass's isAvailable can act on the way, such
        // as sending an expiry notice.
        if (!isAvailable()) return null;
        return this;
    }

    @Override
    public final int getFloorPenaltySec() {
        // Penalty in seconds from the unit settings, defaulting to 0.
        return manager.getIntParameter(0, "bid_penalty_sec");
    }

    public abstract void requestBid(AdContentLoader content, String auctionId, double bidFloor);
}
