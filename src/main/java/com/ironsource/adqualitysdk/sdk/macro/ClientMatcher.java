package com.ironsource.adqualitysdk.sdk.macro;

/** Tells whether a field found by the client search is the one searched for. */
public interface ClientMatcher {
    boolean matches(WebClientResult<?> result);
}
