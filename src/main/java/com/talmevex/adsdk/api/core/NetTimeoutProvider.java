package com.talmevex.adsdk.api.core;

/** The timeout of the SDK's network calls, in milliseconds. */
public interface NetTimeoutProvider {
    long getNetTimeout();
}
