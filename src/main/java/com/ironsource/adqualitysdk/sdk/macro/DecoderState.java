package com.ironsource.adqualitysdk.sdk.macro;

/**
 * The lock and loop index that {@link AdMacroResolver}'s string decoder works under. Its string table is
 * empty in this build: this class holds no strings and decodes nothing.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;

    private DecoderState() {
    }
}
