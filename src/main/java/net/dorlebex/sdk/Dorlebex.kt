package net.dorlebex.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.cymevia.sdk.KPError
import com.cymevia.sdk.SDKContext
import com.cymevia.sdk.server.APIManager
import com.cymevia.sdk.utils.TestUtils

/**
 * The Dorlebex SDK's entry: initialization with the app key, and the API manager of the SDK type
 * and server that TestUtils' environment switch stores (Dorlebex unless switched).
 */
object Dorlebex {
    @Volatile
    private var apiManager: APIManager? = null

    @JvmStatic
    fun getVersion(): String = APIManager.SDK_VERSION

    /** Starts the SDK for [appKey]; [listener] is told on the main thread. An empty key fails. */
    @JvmStatic
    fun initialize(context: Context, appKey: String?, listener: InitListener) {
        val handler = Handler(Looper.getMainLooper())
        if (appKey.isNullOrEmpty()) {
            handler.post { listener.onInitFailed(DorlebexError(KPError.NOT_INITIALIZED, "App key is empty")) }
            return
        }
        SDKContext.init(context)
        apiManager = APIManager(TestUtils.getCurrentSDKType(context), appKey)
        handler.post { listener.onInitSuccess() }
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiManager != null

    /** The API manager of the initialized SDK. */
    @JvmStatic
    fun getApiManager(): APIManager = apiManager ?: throw IllegalStateException("Dorlebex SDK not initialized")

    interface InitListener {
        fun onInitSuccess()
        fun onInitFailed(error: DorlebexError)
    }
}
