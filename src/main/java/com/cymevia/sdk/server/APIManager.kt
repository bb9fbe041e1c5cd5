package com.cymevia.sdk.server

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.cymevia.general.utils.KPLogger
import com.cymevia.sdk.KPError
import com.cymevia.sdk.SDKContext
import com.cymevia.sdk.ads.AdType
import com.cymevia.sdk.rtb.KPBidResponse
import com.cymevia.sdk.utils.TestUtils

import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Talks to the bid server and the ad (waterfall) server for one app of one SDK type.
 *
 * Requests run on a small shared pool of background threads; their callbacks are posted to the
 * main looper, with either a result or a [KPError]: [KPError.NO_FILL] for HTTP 204,
 * [KPError.NETWORK_ERROR] when the server cannot be reached or read, [KPError.SERVER_ERROR] for
 * any other status, [KPError.INVALID_RESPONSE] for an answer that cannot be read, and
 * [KPError.NOT_INITIALIZED] when the server address cannot be known yet (no SDK context).
 */
class APIManager(val sdkType: SDKContext.SDKType, val appKey: String) {

    /**
     * The bid server's base URL: the one stored by the environment switch, else the SDK type's.
     */
    fun apiUrl(context: Context): String =
        TestUtils.getEnvApiUrl(context, sdkType.envUrl)!!

    /**
     * The ad server's URL: a stored override (test campaigns), else the one stored by the
     * environment switch, else the SDK type's.
     */
    fun waterfallUrl(context: Context): String =
        TestUtils.getOverrideWaterfallUrl(context, null)
            ?: TestUtils.getWaterfallUrl(context, sdkType.waterfallUrl)!!

    /**
     * The signal a publisher's server passes on to the bid server: a JSON string naming the SDK,
     * its version, the app, the ad type (for example "banner") and this process's session.
     */
    @Throws(JSONException::class)
    fun getSignalData(adType: String): String {
        return JSONObject()
            .put("sdk", "${sdkType.name}-sdk")
            .put("version", SDK_VERSION)
            .put("app_key", appKey)
            .put("ad_type", adType)
            .put("session", SESSION_ID)
            .toString()
    }

    /**
     * Asks the bid server for a bid: POST `<apiUrl>/v1/bid`. HTTP 200 gives the bid response;
     * 204 gives [KPError.NO_FILL] ("No bid").
     */
    fun requestBid(
        context: Context,
        adType: AdType,
        instanceId: String,
        callback: (KPBidResponse?, KPError?) -> Unit
    ) {
        val adTypeName = adType.name.lowercase()
        val url: String
        val body: String
        try {
            url = "${apiUrl(context).trimEnd('/')}/v1/bid"
            body = JSONObject()
                .put("app_key", appKey)
                .put("ad_type", adTypeName)
                .put("instance_id", instanceId)
                .put("signal", getSignalData(adTypeName))
                .toString()
        } catch (e: IllegalStateException) {
            postResult(callback, null, notInitialized(e))
            return
        }
        KPLogger.d(TAG, "requestBid $adTypeName -> $url")
        executor.execute {
            var response: KPBidResponse? = null
            var error: KPError? = null
            try {
                val result = execute("POST", url, body)
                when (result.code) {
                    HttpURLConnection.HTTP_OK -> {
                        response = KPBidResponse.decode(result.body)
                        if (response == null) {
                            error = KPError(KPError.INVALID_RESPONSE, "Invalid bid response")
                        }
                    }
                    HttpURLConnection.HTTP_NO_CONTENT -> error = KPError(KPError.NO_FILL, "No bid")
                    else -> error = serverError(result.code)
                }
            } catch (e: IOException) {
                error = networkError(e)
            }
            postResult(callback, response, error)
        }
    }

    /**
     * Asks the ad server for an ad: GET `<waterfallUrl>?app_key=…&ad_type=…&instance_id=…`.
     * HTTP 200 gives the answer's "ad" object; 204 gives [KPError.NO_FILL] ("No fill").
     */
    fun requestAd(
        context: Context,
        adType: AdType,
        instanceId: String,
        callback: (JSONObject?, KPError?) -> Unit
    ) {
        val url: String
        try {
            url = buildAdUrl(waterfallUrl(context), adType.name.lowercase(), instanceId)
        } catch (e: IllegalStateException) {
            postResult(callback, null, notInitialized(e))
            return
        }
        KPLogger.d(TAG, "requestAd -> $url")
        executor.execute {
            var ad: JSONObject? = null
            var error: KPError? = null
            try {
                val result = execute("GET", url, null)
                when (result.code) {
                    HttpURLConnection.HTTP_OK -> {
                        ad = try {
                            JSONObject(result.body).optJSONObject("ad")
                        } catch (e: JSONException) {
                            null
                        }
                        if (ad == null) {
                            error = KPError(KPError.INVALID_RESPONSE, "Invalid ad response")
                        }
                    }
                    HttpURLConnection.HTTP_NO_CONTENT -> error = KPError(KPError.NO_FILL, "No fill")
                    else -> error = serverError(result.code)
                }
            } catch (e: IOException) {
                error = networkError(e)
            }
            postResult(callback, ad, error)
        }
    }

    /**
     * Sends a notice (a win or loss URL) with GET, in the background; its answer is only logged.
     */
    fun sendNotice(url: String) {
        executor.execute {
            try {
                val result = execute("GET", url, null)
                KPLogger.d(TAG, "Notice $url -> HTTP ${result.code}")
            } catch (e: IOException) {
                KPLogger.e("Notice $url failed: ${e.message}")
            }
        }
    }

    /**
     * Appends the query to [base]: after '&' when it already has a query, with no separator when
     * it ends in '?' or '&'.
     */
    private fun buildAdUrl(base: String, adTypeName: String, instanceId: String): String {
        val separator = when {
            base.endsWith("?") || base.endsWith("&") -> ""
            base.contains('?') -> "&"
            else -> "?"
        }
        return base + separator +
            "app_key=${encode(appKey)}" +
            "&ad_type=${encode(adTypeName)}" +
            "&instance_id=${encode(instanceId)}"
    }

    private fun <T> postResult(callback: (T?, KPError?) -> Unit, result: T?, error: KPError?) {
        mainHandler.post { callback(result, error) }
    }

    private fun notInitialized(e: IllegalStateException) =
        KPError(KPError.NOT_INITIALIZED, e.message ?: "SDK not initialized")

    private fun serverError(code: Int) = KPError(KPError.SERVER_ERROR, "Server error: HTTP $code")

    private fun networkError(e: IOException) =
        KPError(KPError.NETWORK_ERROR, "Network error: ${e.message ?: e.javaClass.simpleName}")

    /**
     * The status and (for HTTP 200) the text of one answer.
     */
    private class HttpResult(val code: Int, val body: String)

    /**
     * Runs one request on the calling thread. Only a 200 answer's body is read.
     */
    @Throws(IOException::class)
    private fun execute(method: String, url: String, body: String?): HttpResult {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.useCaches = false
            connection.setRequestProperty("Accept", "application/json")
            if (body != null) {
                val bytes = body.toByteArray(Charsets.UTF_8)
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.setFixedLengthStreamingMode(bytes.size)
                connection.outputStream.use { it.write(bytes) }
            }
            val code = connection.responseCode
            val text = if (code == HttpURLConnection.HTTP_OK) {
                connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            } else ""
            return HttpResult(code, text)
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val TAG = "APIManager"

        /** The SDK core's version, sent in the signal. */
        const val SDK_VERSION = "2.4.0"

        private const val TIMEOUT_MS = 10_000

        /** Identifies this process's session in every signal. */
        private val SESSION_ID: String = UUID.randomUUID().toString()

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * Up to four daemon threads, shared by every API manager; idle ones end after a minute.
         */
        private val executor: ExecutorService by lazy {
            ThreadPoolExecutor(
                4, 4, 60L, TimeUnit.SECONDS, LinkedBlockingQueue()
            ) { runnable ->
                Thread(runnable, "cymevia-net").apply { isDaemon = true }
            }.apply { allowCoreThreadTimeOut(true) }
        }

        private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
    }
}
