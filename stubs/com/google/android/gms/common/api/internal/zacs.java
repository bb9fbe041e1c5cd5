// Stand-in for Google Play services' internal interface com.google.android.gms.common.api.internal.zacs,
// which no registry serves here: told the ConnectionResult of a sign-in connection (b).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface zacs {
    void b(ConnectionResult result);
}
