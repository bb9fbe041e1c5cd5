package com.velvovik.internal;

/** The SDK's preference keys of one CAS id end in its suffix. */
public final class PrefsKeys {
    private PrefsKeys() {
    }

    public static String suffixOf(String casId) {
        return "_" + casId;
    }
}
