package com.cymevia.general.utils

import android.util.Log

/**
 * The SDK core's log, written to android.util.Log.
 */
object KPLogger {

    private const val TAG = "KP"

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    /**
     * Logs an error under the tag "KP".
     */
    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    /**
     * Logs an error under the tag given.
     */
    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
