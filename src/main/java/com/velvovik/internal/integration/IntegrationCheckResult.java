package com.velvovik.internal.integration;

/**
 * The result of one integration check: a title (null when the check passed), the message, its
 * level (1 passed, 7 a warning, 8 an error) and an extra value. The last argument of the
 * constructor is the mask of Kotlin's default arguments: bit 8 leaves the extra value null.
 */
public final class IntegrationCheckResult {
    public final String title;
    public final String message;
    public final byte level;
    public final Object extra;

    public IntegrationCheckResult(String title, String message, byte level, Object extra, int mask) {
        this.title = title;
        this.message = message;
        this.level = level;
        this.extra = (mask & 8) != 0 ? null : extra;
    }
}
