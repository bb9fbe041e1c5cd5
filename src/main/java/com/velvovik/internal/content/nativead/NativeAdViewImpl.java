/*
 * Declares no members; all its behavior comes from NativeAdBase.
 */
package com.velvovik.internal.content.nativead;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.sdk.nativead.NativeAdBase;

public final class NativeAdViewImpl extends NativeAdBase implements AdEventListener {
}
