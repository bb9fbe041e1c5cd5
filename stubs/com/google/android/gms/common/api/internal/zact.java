// Stand-in for Google Play services' internal class com.google.android.gms.common.api.internal.zact,
// which no registry serves here: holds the listener (h) told its connection's result.
package com.google.android.gms.common.api.internal;

public final class zact {
    public zacs h;
}
