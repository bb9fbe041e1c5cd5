package com.ironsource.adqualitysdk.sdk.macro;

/** The context a {@link Handler2} is called in; the handlers here read nothing from it. */
public final class RequestContext {
}
