// Stand-in for Google's ads SDK internal exception com.google.android.gms.internal.ads.zzflf, which
// no registry serves: a checked exception that wraps its cause.
package com.google.android.gms.internal.ads;

public class zzflf extends Exception {
    public zzflf(Throwable cause) {
        super(cause);
    }
}
