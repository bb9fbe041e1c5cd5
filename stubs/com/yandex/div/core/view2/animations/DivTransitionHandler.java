// Stand-in for DivKit's class com.yandex.div.core.view2.animations.DivTransitionHandler, which no
// registry serves: only the member that this project's code calls. It does no work of the
// library's.
package com.yandex.div.core.view2.animations;

public class DivTransitionHandler {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(DivTransitionHandler handler) {
    }
}
