// Stand-in for the Mintegral SDK's internal type com.mbridge.msdk.tracker.f, which no registry
// serves: a filter of the tracker's events.
package com.mbridge.msdk.tracker;

public interface f {
    /** Whether the event passes. */
    boolean a(e event);
}
