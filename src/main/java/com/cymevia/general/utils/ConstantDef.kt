package com.cymevia.general.utils

/**
 * Constants of the SDK build. This is a release build: it is neither a multi-environment build
 * nor a test app, so the environment switch of TestUtils keeps the production servers unless one
 * was stored explicitly.
 */
object ConstantDef {

    private const val MULTI_ENV = false
    private const val TEST_APP = false

    /**
     * Whether this build lets the app switch between server environments: false in a release
     * build.
     */
    @JvmStatic
    fun isMultiEnv(): Boolean = MULTI_ENV

    /**
     * Whether this build is the SDK's own test app: false in a release build.
     */
    @JvmStatic
    fun isTestApp(): Boolean = TEST_APP
}
