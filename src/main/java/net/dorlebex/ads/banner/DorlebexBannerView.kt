/*
 * Adapts the shared KPBannerView for Dorlebex. Banner callbacks are wrapped in an adapter before
 * they reach the base view, and positions are translated to the base enum by ordinal. The
 * companion requests a banner bid under one fixed instance id. It returns banner signal data only
 * once the SDK reports that it is initialized, and otherwise logs an error and returns null.
 */
package net.dorlebex.ads.banner

import android.app.Activity
import android.content.Context
import android.util.AttributeSet

import com.cymevia.general.utils.KPLogger
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.ads.banner.KPBannerView

import net.dorlebex.rtb.DorlebexBidCallback
import net.dorlebex.rtb.DorlebexBidLoader
import net.dorlebex.sdk.Dorlebex

import org.json.JSONException

class DorlebexBannerView : KPBannerView {

    /**
     * XML constructor For Banner Ad View (XML Constructor)
     *
     *@param context Context.
     * @param attrs AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Every constructor attaches the shared Dorlebex API manager before the view is used.
        this.setApiManager(Dorlebex.getApiManager())
    }

    fun setBannerCallback(callback: DorlebexBannerAdCallback) {
        this.setBannerAdCallback(BannerAdCallbackAdapter(callback))
    }

    fun setBannerPosition(bannerPosition: DorlebexBannerView.Position?) {
        // A null position falls back to ordinal 0, which is CENTER. The lookup is by index, so
        // each constant selects the base constant at the same position; for example, BOTTOM_CENTER
        // has ordinal 6 and picks index 6 of KPBannerView.Position.
        val position = bannerPosition?.ordinal ?: 0
        this.setBannerPosition(KPBannerView.Position.values()[position])
    }

    constructor(context: Context) : super(context) {
        this.setApiManager(Dorlebex.getApiManager())
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.setApiManager(Dorlebex.getApiManager())
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.setApiManager(Dorlebex.getApiManager())
    }

    companion object {

        /**
         * Every static bid request from this class is made under this one id.
         */
        private const val defaultInstanceId = "DorlebexBannerDefaultInstanceId"

        @JvmStatic
        fun requestBid(activity: Activity, callback: DorlebexBidCallback) {
            DorlebexBidLoader.getInstance().requestBid(activity, defaultInstanceId, AdType.Banner, BannerBidCallbackAdapter(callback))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getSignal(): String? {
            if (Dorlebex.isInitialized()) {
                val apiManger = Dorlebex.getApiManager()
                // The signal key is the lowercased name of AdType.Banner.
                return apiManger.getSignalData(AdType.Banner.name.lowercase())
            }
            KPLogger.e("Failed to get Signal. Dorlebex SDK not initialized")
            return null
        }

    }

    /**
     * The order of these constants matters, because setBannerPosition maps them to the base enum
     * by ordinal.
     */
    enum class Position {
        CENTER,
        TOP_LEFT,
        TOP_CENTER,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        BOTTOM_CENTER,
    }
}
