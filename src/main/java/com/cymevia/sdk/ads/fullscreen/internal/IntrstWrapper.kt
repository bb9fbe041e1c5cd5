package com.cymevia.sdk.ads.fullscreen.internal

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.cymevia.general.utils.KPLogger
import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.ads.fullscreen.FullScreenAdManager
import com.cymevia.sdk.ads.internal.uniqueplacement.UniquePlacementHelper
import com.cymevia.sdk.omid.OMService
import com.cymevia.sdk.rtb.KPBidResponse
import com.cymevia.sdk.server.APIManager

import org.json.JSONObject

import kotlin.math.roundToInt

/**
 * One full-screen ad (interstitial or rewarded) shown over [activity].
 *
 * With a non-empty [rtbResponse] the ad is that bid response's "adm"; otherwise it is requested
 * from the ad server for [instanceId]. Once loaded, [show] puts it in a full-screen dialog with
 * the ad's title and body, a "Close" button (tag "kp_close") and a content (tag "kp_content")
 * whose tap opens the ad's click URL. Events go to the listeners kept by the placement helper.
 * Everything runs on the main thread: calls from another thread are posted to it.
 *
 * The ad goes IDLE → LOADING → LOADED (or FAILED) → SHOW_REQUESTED → SHOWING → CLOSED. Only a
 * loaded ad can be shown, once; a failed or closed one can be loaded again.
 *
 * @param omService the Open Measurement service of the SDK the ad belongs to; this ad records no
 * measurement session with it.
 */
class IntrstWrapper(
    private val activity: Activity,
    private val instanceId: String,
    private val rtbResponse: String,
    private val apiManager: APIManager,
    @Suppress("unused") private val omService: OMService
) {

    private enum class State { IDLE, LOADING, LOADED, FAILED, SHOW_REQUESTED, SHOWING, CLOSED }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val placementHelper = UniquePlacementHelper()

    @Volatile
    private var state = State.IDLE
    private var adType: AdType? = null

    /**
     * Whether the load was asked for by the SDK itself rather than by the app; it is only kept.
     */
    private var isLocalRequest = false

    private var ad: JSONObject? = null
    private var dialog: Dialog? = null
    private var destroyed = false

    /**
     * Counts loads, so that the answer of a load superseded by another load, or by destroy(), is
     * dropped.
     */
    private var loadGeneration = 0

    private var shownNotified = false
    private var closedNotified = false

    fun setAdType(adType: AdType) {
        this.adType = adType
    }

    fun getAdType(): AdType? = adType

    fun setIsLocalRequest(isLocalRequest: Boolean) {
        this.isLocalRequest = isLocalRequest
    }

    fun getPlacementHelper(): UniquePlacementHelper? = placementHelper

    fun isInterstitialClosed(): Boolean = state == State.CLOSED

    fun isInterstitialLoaded(): Boolean = state == State.LOADED

    fun isInterstitialLoading(): Boolean = state == State.LOADING

    fun isInterstitialShowRequested(): Boolean = state == State.SHOW_REQUESTED

    fun isInterstitialShowing(): Boolean = state == State.SHOWING

    /**
     * Loads the ad as [adType] (null keeps the type set before), then tells the listeners
     * onAdLoaded or onFailedToLoad. A load while loading or showing is ignored; a load of an
     * ad already loaded tells onAdLoaded again.
     */
    fun load(adType: AdType?) {
        runOnMain { doLoad(adType) }
    }

    private fun doLoad(requestedType: AdType?) {
        if (destroyed) return
        requestedType?.let { adType = it }
        when (state) {
            State.LOADING, State.SHOW_REQUESTED, State.SHOWING -> {
                KPLogger.d(TAG, "load ignored while $state ($instanceId)")
                return
            }
            State.LOADED -> {
                listeners().forEach { it.onAdLoaded() }
                return
            }
            else -> Unit
        }
        state = State.LOADING
        ad = null
        shownNotified = false
        closedNotified = false
        val generation = ++loadGeneration
        if (rtbResponse.isNotEmpty()) {
            val adm = KPBidResponse.decode(rtbResponse)?.adm
            val error = if (adm == null) {
                KPError(KPError.INVALID_RESPONSE, "Bid response has no ad")
            } else null
            mainHandler.post { onLoadResult(generation, adm, error) }
        } else {
            apiManager.requestAd(activity, adType ?: AdType.Interstitial, instanceId) { loaded, error ->
                onLoadResult(generation, loaded, error)
            }
        }
    }

    private fun onLoadResult(generation: Int, loaded: JSONObject?, error: KPError?) {
        if (destroyed || generation != loadGeneration) return
        if (loaded != null) {
            ad = loaded
            state = State.LOADED
            KPLogger.d(TAG, "Loaded $instanceId")
            listeners().forEach { it.onAdLoaded() }
        } else {
            state = State.FAILED
            val loadError = error ?: KPError(KPError.SERVER_ERROR, "Unknown error")
            KPLogger.d(TAG, "Failed to load $instanceId: ${loadError.code} ${loadError.message}")
            listeners().forEach { it.onFailedToLoad(loadError) }
        }
    }

    /**
     * Shows the loaded ad, telling onAdShown then onAdImpression; when it closes, a rewarded ad
     * tells onRewardReceived, then every ad onClosed. An ad not loaded (or already shown) tells
     * onAdFailedToShow.
     */
    fun show() {
        runOnMain { doShow() }
    }

    private fun doShow() {
        if (destroyed) return
        val loadedAd = ad
        if (state != State.LOADED || loadedAd == null) {
            failToShow(KPError(KPError.NOT_LOADED, "Ad not loaded"))
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            failToShow(KPError(KPError.NOT_LOADED, "Activity is not available to show the ad"))
            return
        }
        state = State.SHOW_REQUESTED
        val adDialog = buildDialog(loadedAd)
        dialog = adDialog
        try {
            adDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            dialog = null
            state = State.LOADED
            failToShow(KPError(KPError.NOT_LOADED, "Activity is not available to show the ad"))
        }
    }

    private fun failToShow(error: KPError) {
        KPLogger.d(TAG, "Failed to show $instanceId: ${error.message}")
        listeners().forEach { it.onAdFailedToShow(error) }
    }

    private fun onDialogShown() {
        if (destroyed || state != State.SHOW_REQUESTED) return
        state = State.SHOWING
        if (shownNotified) return
        shownNotified = true
        listeners().forEach { it.onAdShown() }
        listeners().forEach { it.onAdImpression() }
    }

    private fun onDialogClosed() {
        dialog = null
        if (destroyed) return
        state = State.CLOSED
        if (closedNotified) return
        closedNotified = true
        if (adType == AdType.Rewarded) {
            placementHelper.rewardedListener()?.onRewardReceived()
        }
        listeners().forEach { it.onClosed() }
    }

    private fun buildDialog(loadedAd: JSONObject): Dialog {
        val adDialog = Dialog(activity, android.R.style.Theme_Material_NoActionBar_Fullscreen)
        adDialog.setCanceledOnTouchOutside(false)
        adDialog.setContentView(buildContent(loadedAd, adDialog))
        adDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        adDialog.setOnShowListener { onDialogShown() }
        adDialog.setOnDismissListener { onDialogClosed() }
        return adDialog
    }

    /**
     * The ad's page: title and body centred on a solid background, the close button at the top
     * end.
     */
    private fun buildContent(loadedAd: JSONObject, adDialog: Dialog): View {
        val clickUrl = loadedAd.optString("click_url", "")
        val root = FrameLayout(activity).apply {
            tag = CONTENT_TAG
            setBackgroundColor(BACKGROUND_COLOR)
            isClickable = true
            setOnClickListener { openClickUrl(clickUrl) }
        }

        val texts = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(dp(24), dp(24), dp(24), dp(24))
        }
        texts.addView(TextView(activity).apply {
            text = loadedAd.optString("title", "")
            textSize = 24f
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        })
        texts.addView(TextView(activity).apply {
            text = loadedAd.optString("body", "")
            textSize = 16f
            setTextColor(BODY_COLOR)
            gravity = Gravity.CENTER
            setPadding(0, dp(12), 0, 0)
        })
        root.addView(
            texts,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )

        val close = Button(activity).apply {
            text = "Close"
            tag = CLOSE_TAG
            setOnClickListener { adDialog.dismiss() }
        }
        root.addView(
            close,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            ).apply { setMargins(dp(16), dp(16), dp(16), dp(16)) }
        )
        return root
    }

    private fun openClickUrl(url: String) {
        if (url.isEmpty()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            KPLogger.e("No activity to open $url")
        }
    }

    /**
     * Dismisses the dialog without telling onClosed and drops every listener; the ad is then
     * neither loaded nor showing.
     */
    fun destroy() {
        placementHelper.clear()
        runOnMain {
            destroyed = true
            loadGeneration++
            dialog?.let {
                it.setOnShowListener(null)
                it.setOnDismissListener(null)
                it.dismiss()
            }
            dialog = null
            ad = null
            state = State.IDLE
        }
    }

    private fun listeners(): List<FullScreenAdManager.IOnInterstitialEventListener> =
        placementHelper.interstitialListeners()

    private fun dp(value: Int): Int =
        (value * activity.resources.displayMetrics.density).roundToInt()

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    companion object {
        private const val TAG = "IntrstWrapper"
        const val CONTENT_TAG = "kp_content"
        const val CLOSE_TAG = "kp_close"
        private const val BACKGROUND_COLOR = 0xFF1F2A44.toInt()
        private const val BODY_COLOR = 0xB3FFFFFF.toInt()
    }
}
