package com.ironsource.adqualitysdk.sdk.macro;

import java.util.List;

/** A named function of a network bridge: it takes its arguments as a list and gives one value back. */
public interface Handler2 {
    Object handle(List<Object> args, RequestContext ctx);
}
