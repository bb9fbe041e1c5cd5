// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the impression tracker of a
// creative's view. a(listener) starts the checks: every 200 ms on the main thread, until b() stops
// them, its listener (h.a) hears whether the view is shown and whether it has an area to be seen.
package com.velvovik.adapters.exchange.rendering.models;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class h {
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private a listener;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            a current = listener;
            if (current == null) {
                return;
            }
            boolean shown = view.isShown();
            current.a(new com.velvovik.adapters.exchange.rendering.models.internal.e(shown,
                    shown && view.getWidth() > 0 && view.getHeight() > 0));
            if (listener != null) {
                handler.postDelayed(this, 200);
            }
        }
    };

    public h(View view) {
        this.view = view;
    }

    public void a(a listener) {
        this.listener = listener;
        handler.post(check);
    }

    public void b() {
        listener = null;
        handler.removeCallbacks(check);
    }

    /** Hears a visibility check of the tracked view. */
    public interface a {
        void a(com.velvovik.adapters.exchange.rendering.models.internal.e e);
    }
}
