// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: one visibility check of a
// creative's view: whether the view is shown (b) and whether it is visible enough, long enough, to
// count an impression (c).
package com.velvovik.adapters.exchange.rendering.models.internal;

public final class e {
    public final boolean b;
    public final boolean c;

    public e(boolean shown, boolean impression) {
        this.b = shown;
        this.c = impression;
    }
}
