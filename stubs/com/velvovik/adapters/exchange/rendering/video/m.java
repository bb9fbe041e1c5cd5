// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the controller of a video
// creative, with its event tracker (j) and the impression tracker of its view while one runs (i_2).
// a(view): the creative's view is shown; its impression is tracked (unnamed.PairCallback hears the
// checks) until it counts.
package com.velvovik.adapters.exchange.rendering.video;

public class m {
    public final VideoEventTracker j = new VideoEventTracker();
    public com.velvovik.adapters.exchange.rendering.models.h i_2;

    public void a(android.view.View view) {
        com.velvovik.adapters.exchange.rendering.models.h tracker =
                new com.velvovik.adapters.exchange.rendering.models.h(view);
        i_2 = tracker;
        tracker.a(new unnamed.PairCallback(this, tracker));
    }
}
