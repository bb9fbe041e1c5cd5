package com.cymevia.sdk.ads.banner

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import com.cymevia.general.utils.KPLogger
import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.rtb.KPBidResponse
import com.cymevia.sdk.server.APIManager

import org.json.JSONObject

import kotlin.math.roundToInt

/**
 * A view showing banner ads: a 320x50 dp ad (its title on a solid background; a tap opens its
 * click URL) placed inside the view at the set [Position].
 *
 * Each load tells onAdLoaded, then onAdShown and onAdImpression once the view is attached to a
 * window (at once when it already is). A new load replaces the ad shown; the answer of a load
 * superseded by another load, or by [destroy], is dropped. Runs on the main thread.
 */
open class KPBannerView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    private val mainHandler = Handler(Looper.getMainLooper())
    private var apiManager: APIManager? = null
    private var callback: KPBannerAdCallback? = null
    private var position = Position.CENTER
    private var adView: TextView? = null

    /**
     * Counts loads, so that only the latest one's answer is shown.
     */
    private var loadGeneration = 0

    /**
     * Whether the ad shown still owes its onAdShown and onAdImpression.
     */
    private var impressionPending = false

    fun setApiManager(apiManager: APIManager) {
        this.apiManager = apiManager
    }

    fun setBannerAdCallback(callback: KPBannerAdCallback?) {
        this.callback = callback
    }

    /**
     * Where the ad sits inside the view; applies to the ad shown too.
     */
    fun setBannerPosition(position: Position) {
        this.position = position
        adView?.let { it.layoutParams = adLayoutParams() }
    }

    /**
     * Loads an ad: from [bid]'s "adm" when [bid] (an RTB response) is not empty, else from the ad
     * server, which needs the API manager (without one: onAdFailedToLoad with NOT_INITIALIZED).
     */
    @JvmOverloads
    fun loadAd(bid: String = "") {
        val generation = ++loadGeneration
        if (bid.isNotEmpty()) {
            val adm = KPBidResponse.decode(bid)?.adm
            val error = if (adm == null) {
                KPError(KPError.INVALID_RESPONSE, "Bid response has no ad")
            } else null
            mainHandler.post { onLoadResult(generation, adm, error) }
            return
        }
        val manager = apiManager
        if (manager == null) {
            callback?.onAdFailedToLoad(KPError(KPError.NOT_INITIALIZED, "SDK not initialized"))
            return
        }
        manager.requestAd(context, AdType.Banner, INSTANCE_ID) { ad, error ->
            onLoadResult(generation, ad, error)
        }
    }

    private fun onLoadResult(generation: Int, ad: JSONObject?, error: KPError?) {
        if (generation != loadGeneration) return
        if (ad == null) {
            val loadError = error ?: KPError(KPError.SERVER_ERROR, "Unknown error")
            KPLogger.d(TAG, "Failed to load: ${loadError.code} ${loadError.message}")
            callback?.onAdFailedToLoad(loadError)
            return
        }
        showAd(ad)
        callback?.onAdLoaded()
        impressionPending = true
        if (isAttachedToWindow) {
            notifyImpression()
        }
    }

    private fun showAd(ad: JSONObject) {
        removeAd()
        val clickUrl = ad.optString("click_url", "")
        val view = TextView(context).apply {
            tag = CONTENT_TAG
            text = ad.optString("title", "")
            setTextColor(Color.WHITE)
            setBackgroundColor(BACKGROUND_COLOR)
            textSize = 16f
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(dp(8), 0, dp(8), 0)
            setOnClickListener { openClickUrl(clickUrl) }
        }
        adView = view
        addView(view, adLayoutParams())
    }

    private fun notifyImpression() {
        if (!impressionPending) return
        impressionPending = false
        callback?.onAdShown()
        callback?.onAdImpression()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notifyImpression()
    }

    private fun openClickUrl(url: String) {
        if (url.isEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            KPLogger.e("No activity to open $url")
        }
    }

    /**
     * Removes the ad and drops the callback and any load under way; onAdClosed is not told.
     */
    fun destroy() {
        loadGeneration++
        callback = null
        removeAd()
    }

    private fun removeAd() {
        impressionPending = false
        adView?.let { removeView(it) }
        adView = null
    }

    private fun adLayoutParams(): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(dp(AD_WIDTH_DP), dp(AD_HEIGHT_DP), position.gravity)

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()

    /**
     * Where the ad sits inside the view. White-label views map their own positions onto these by
     * ordinal, so the order must not change.
     */
    enum class Position(internal val gravity: Int) {
        CENTER(Gravity.CENTER),
        TOP_LEFT(Gravity.TOP or Gravity.LEFT),
        TOP_CENTER(Gravity.TOP or Gravity.CENTER_HORIZONTAL),
        TOP_RIGHT(Gravity.TOP or Gravity.RIGHT),
        BOTTOM_LEFT(Gravity.BOTTOM or Gravity.LEFT),
        BOTTOM_RIGHT(Gravity.BOTTOM or Gravity.RIGHT),
        BOTTOM_CENTER(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }

    companion object {
        private const val TAG = "KPBannerView"
        private const val INSTANCE_ID = "KPBanner"
        private const val AD_WIDTH_DP = 320
        private const val AD_HEIGHT_DP = 50
        const val CONTENT_TAG = "kp_content"
        private const val BACKGROUND_COLOR = 0xFF1F2A44.toInt()
    }
}
