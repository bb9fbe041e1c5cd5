package com.cymevia.sdk

/**
 * An error of the SDK core: a numeric [code] (one of the constants below, or a bid error code
 * such as 10415) and a readable [message].
 */
class KPError(val code: Int, override val message: String) : Exception(message) {

    companion object {
        /** The server had no ad (or no bid) for the request: its HTTP 204. */
        const val NO_FILL = 204

        /** The request did not reach the server or its answer could not be read. */
        const val NETWORK_ERROR = 10500

        /** The server answered with a status other than 200 or 204. */
        const val SERVER_ERROR = 10501

        /** The server's answer, or a bid's response, is not what the protocol says. */
        const val INVALID_RESPONSE = 10502

        /** An ad was asked to show before it loaded, or after it was shown. */
        const val NOT_LOADED = 10503

        /** The SDK has no context or API manager yet. */
        const val NOT_INITIALIZED = 10504
    }
}
