/*
 * Holds one real-time-bidding bid. The bid comes either from a server-to-server response string or
 * from a KPBidManager that requests the bid and tracks whether it is won, lost, loaded or closed.
 * setBidResponse turns the response's relative exp seconds into an absolute expiry in epoch
 * seconds, which isExpired and isWon then check. processLoadFromBid gates ad loading: it returns
 * the raw RTB JSON only for an unexpired won bid or an S2S bid, and returns a coded KPError
 * otherwise. Public getters fall back to "" or 0.0 when no response is set.
 */
package com.cymevia.sdk.rtb

import com.cymevia.sdk.KPError

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class KPBid {

    private var bidResponse: KPBidResponse? = null
    /**
     * Stored in epoch seconds with a fraction. It stays null until setBidResponse runs, and while
     * it is null the bid never counts as expired.
     */
    private var expirationTimestamp: Double? = null

    private var bidManager: KPBidManager? = null

    // Set when the bid was created directly from a server-to-server response
    private var s2sBidMode = false

    /**
     * An S2S bid has no manager, so contextId is 0, every state flag is false and
     * confirmWin/confirmLoss do nothing.
     */
    internal constructor(bidResponseStr: String) {
        bidResponse = KPBidResponse.decode(bidResponseStr)
        s2sBidMode = true
    }

    internal constructor(bidManager: KPBidManager) {
        this.bidManager = bidManager
    }

    internal constructor()

    internal val contextId: Int
        get() = bidManager?.contextId ?: 0

    internal fun close() {
        bidManager?.close()
    }

    internal fun expirationDate(): Date? {
        return if (expirationTimestamp == null) {
            // Converts seconds to milliseconds, for example 12.5 becomes 12500.
            null
        } else Date((expirationTimestamp!! * 1000.0).toLong())
    }

    internal fun expirationDateStr(): String {
        // Returns "---" when no expiry has been set.
        val date = expirationDate() ?: return "---"
        // Output depends on the device's default locale and time zone.
        val df: DateFormat = SimpleDateFormat("MMM dd, yyyy, hh:mm:ss a", Locale.getDefault())
        df.timeZone = TimeZone.getDefault()
        return df.format(date)
    }

    val id: String
        get() = bidResponse?.bidid ?: ""

    val currency: String
        get() = bidResponse?.cur ?: ""

    val price: Double
        get() = bidResponse?.price ?: 0.0

    /**
     * Taken from the manager, so S2S bids report "".
     */
    val adType: String
        get() = bidManager?.adType?.name ?: ""

    fun getRtbResponse(): String {
        return bidResponse?.jsonStr ?: ""
    }

    val isExpired: Boolean
        get() = if (expirationTimestamp != null) {
            // Compared in seconds, matching expirationTimestamp. The bid counts as expired from
            // the exact expiry instant onward.
            val currentTime = System.currentTimeMillis().toDouble() / 1000.0
            currentTime >= expirationTimestamp!!
        } else {
            false
        }

    fun confirmLoss(winningPrice: Double, lossReason: Int) {
        bidManager?.confirmLoss(winningPrice, lossReason)
    }

    fun confirmWin(nextHighestPrice: Double) {
        bidManager?.confirmWin(nextHighestPrice)
    }

    internal val isClosed: Boolean
        get() = bidManager?.isClosed ?: false

    internal val isLoaded: Boolean
        get() = bidManager?.isLoaded ?: false

    internal val isLost: Boolean
        get() = bidManager?.isLost ?: false

    internal val isS2SBidMode: Boolean
        get() = s2sBidMode

    /**
     * Elvis binds tighter than &&, so this reads as (isWon ?: false) && !isExpired. A won bid
     * therefore stops counting as won once it expires.
     */
    internal val isWon: Boolean
        get() = bidManager?.isWon ?: false && !isExpired

    /**
     * Returns the RTB response if the bid is won and not expired, or if it is an S2S bid;
     * otherwise a failure describing why the bid cannot be loaded.
     */
    fun processLoadFromBid(): Result<String> {
        // S2S bids skip this check. The first matching case wins, so an expired bid that is also
        // loaded reports 10416, not 10415.
        if (!(isWon || isS2SBidMode)) {
            val pair = when {
                isExpired -> Pair(10416, "Bid expired")
                isLoaded -> Pair(10415, "Bid win not confirmed")
                isClosed -> Pair(10417, "Bid session closed. Ad was either loaded already or bid was lost.")
                else -> Pair(10400, "Bid load error")
            }

            return Result.failure(KPError(pair.first, pair.second))
        }

        // Closes the manager before handing out the response. This does nothing for S2S bids.
        close()

        return Result.success(getRtbResponse())
    }


    internal fun requestBid() {
        bidManager?.load()
    }

    /**
     * exp is read as seconds from now. For example, exp 300 with the clock at 1000.0 gives an
     * expiry of 1300.0.
     */
    internal fun setBidResponse(bidResponse: KPBidResponse) {
        this.bidResponse = bidResponse
        val exp = bidResponse.exp
        expirationTimestamp = System.currentTimeMillis().toDouble() / 1000.0 + exp
    }

    override fun toString(): String {
        return "\nid: $id,\nprice: $price,\ncurrency: $currency,\nexpiration: ${expirationDateStr()}"
    }

    enum class LostReason(val code: Int, val description: String) {
        IMPRESSION_OPPORTUNITY_EXPIRED(2, "Impression Opportunity Expired"),
        MISSING_BID_PRICE(9, "Missing Bid Price"),
        MISSING_MINIMUM_CREATIVE_APPROVAL_DATA(10, "Missing Minimum Creative Approval Data"),
        BID_BELOW_AUCTION_FLOOR(100, "Bid was Below Auction Floor"),
        BID_BELOW_DEAL_FLOOR(101, "Bid was Below Deal Floor"),
        LOST_TO_HIGHER_BID(102, "Lost to Higher Bid"),
        LOST_TO_PMP_BID(103, "Lost to a Bid for a PMP Deal"),
        BUYER_SEAT_BLOCKED(104, "Buyer Seat Blocked");

        companion object {
            /**
             * A linear search over the entries that returns null for an unknown code.
             */
            fun fromCode(code: Int): LostReason? {
                return values().find { it.code == code }
            }
        }
    }

}
