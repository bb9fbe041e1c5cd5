// Stand-in for Google Play services' class com.google.android.gms.common.api.PendingResult, which
// no registry serves here: a result still to come. Its StatusListener hears the outcome (a).
package com.google.android.gms.common.api;

public abstract class PendingResult {
    public interface StatusListener {
        void a(Status status);
    }
}
