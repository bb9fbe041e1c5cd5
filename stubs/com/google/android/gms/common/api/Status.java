// Stand-in for Google Play services' class com.google.android.gms.common.api.Status, which no
// registry serves here: the outcome a pending result completes with.
package com.google.android.gms.common.api;

public final class Status {
}
