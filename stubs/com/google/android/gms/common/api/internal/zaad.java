// Stand-in for Google Play services' internal class com.google.android.gms.common.api.internal.zaad,
// which no registry serves here: the pending results still running (a), each dropped once it
// completes.
package com.google.android.gms.common.api.internal;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class zaad {
    public final Map<BasePendingResult, Boolean> a = Collections.synchronizedMap(new WeakHashMap<>());
}
