// Stand-in for Google Play services' class com.google.android.gms.common.api.internal.BasePendingResult,
// which no registry serves here: the pending results zaad keeps.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.PendingResult;

public class BasePendingResult extends PendingResult {
}
