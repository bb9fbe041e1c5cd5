package com.ironsource.adqualitysdk.sdk.macro;

/**
 * The lock and loop index that {@link WebViewClientHelper}'s string decoder works under. Its string table is
 * empty in this build: this class holds no strings and decodes nothing.
 */
public final class StringDecoderState {
    public static final Object lock = new Object();
    public static int index;

    private StringDecoderState() {
    }
}
