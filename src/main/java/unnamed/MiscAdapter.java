/*
 * Adapter implementing many single-method interfaces. Its type, fixed at construction, matters
 * only to isValid(Object): 2 demands a Double in [0, 1] and every other type a non-negative Long.
 * fromBundle rebuilds a Timeline.Window from a Bundle with per-key defaults, and the static
 * helpers build strings, throw, log, sum sizes or append pairs.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.internal.measurement.zzjj;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.ArrayList;
import java.util.List;

public final class MiscAdapter 
implements ListenerSet.Event, 
ValueValidator, 
ListValidator, 
DrmSessionManager.DrmSessionReference, 
Bundleable.Creator, 
yads.yp0, 
com.maticoo.sdk.video.exo.upstream.cache.l, 
yads.pk1, 
io.appmetrica.analytics.impl.y6 {
    public final int type;

    /**
     * Sets type 1 whatever the arguments, so isValid applies the non-negative Long rule.
     */
    public MiscAdapter(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData) {
        this.type = 1;
    }

    @Override
    public final boolean isValid(final Object o) {
        boolean b = true;
        switch (type) {
            default: {
                // (long) o casts to Long and then unboxes, so null throws NullPointerException and
                // any other box throws ClassCastException; -1 fails and 0 passes.
                if ((long) o < 0L) {
                    b = false;
                    return b;
                }
                break;
            }
            // Same check as the default branch.
            case 4: {
                if ((long) o < 0L) {
                    b = false;
                    return b;
                }
                break;
            }
            case 2: {
                // Needs a Double within [0, 1] inclusive: 0.0 and 1.0 pass and 1.01 fails; NaN
                // passes because both comparisons are false.
                final double value = (double) o;
                if (value < 0.0 || value > 1.0) {
                    b = false;
                    return b;
                }
                break;
            }
        }
        return b;
    }

    @Override
    public final boolean a(final Throwable t) {
        return io.appmetrica.analytics.impl.s2.a(t);
    }

    @Override
    public final void invoke(final Object o) {
        AnalyticsListener listener = (AnalyticsListener) o;
    }

    @Override
    public final yads.tp0[] a() {
        return yads.bv0.a();
    }

    @Override
    public final Bundleable fromBundle(final Bundle bundle) {
        // Falls back to MediaItem.EMPTY when the bundle has no nested media item.
        MediaItem mediaItem = MediaItem.EMPTY;
        final Bundle bundle2 = bundle.getBundle(ExoBundleKeys.Window.KEY_MEDIA_ITEM);
        if(bundle2 != null) {
            mediaItem = (MediaItem) MediaItem.CREATOR.fromBundle(bundle2);
        }

        // Missing times default to C.TIME_UNSET.
        long presentationStartTime = bundle.getLong(ExoBundleKeys.Window.KEY_PRESENTATION_START_TIME, -9223372036854775807L);
        long windowStartTime = bundle.getLong(ExoBundleKeys.Window.KEY_WINDOW_START_TIME, -9223372036854775807L);
        final long epochOffset = bundle.getLong(ExoBundleKeys.Window.KEY_EPOCH_OFFSET, -9223372036854775807L);
        boolean seekable = bundle.getBoolean(ExoBundleKeys.Window.KEY_SEEKABLE, false);
        final boolean dynamic = bundle.getBoolean(ExoBundleKeys.Window.KEY_DYNAMIC, false);
        // Live settings stay null unless the bundle has them, and a window without them reports
        // itself as not live.
        final Bundle liveBundle = bundle.getBundle(ExoBundleKeys.Window.KEY_LIVE_SETTINGS);
        MediaItem.LiveConfiguration liveSettings = null;
        if (liveBundle != null) {
            liveSettings = (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(liveBundle);
        }

        final boolean placeholder = bundle.getBoolean(ExoBundleKeys.Window.KEY_PLACEHOLDER, false);
        // The default position and the first-period offset default to 0, as do both period
        // indexes.
        final long defaultPosition = bundle.getLong(ExoBundleKeys.Window.KEY_DEFAULT_POSITION, 0L);
        final long duration = bundle.getLong(ExoBundleKeys.Window.KEY_DURATION, -9223372036854775807L);
        final int firstPeriodIndex = bundle.getInt(ExoBundleKeys.Window.KEY_FIRST_PERIOD_INDEX, 0);
        final int lastPeriodIndex = bundle.getInt(ExoBundleKeys.Window.KEY_LAST_PERIOD_INDEX, 0);
        final long positionInFirstPeriod = bundle.getLong(ExoBundleKeys.Window.KEY_POSITION_IN_FIRST_PERIOD, 0L);

        final Timeline.Window window = new Timeline.Window();
        // The uid is a fixed key constant and the manifest is null, so neither is read from the
        // bundle.
        window.set(ExoBundleKeys.Window.UID, mediaItem, null, presentationStartTime, windowStartTime, epochOffset, seekable, dynamic, liveSettings, defaultPosition, duration, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriod);
        // Applied after set(), which resets isPlaceholder to false.
        window.isPlaceholder = placeholder;

        return window;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int a(final Object o) {
        return yads.qk1.a((yads.ck1)o);
    }

    @Override
    public final String b(final com.maticoo.sdk.video.exo.upstream.q q) {
        return com.maticoo.sdk.video.exo.upstream.cache.l.a(q);
    }

    /**
     * Main constructor: the caller picks the isValid rule, 2 for the [0, 1] Double check and any
     * other value for the Long check.
     */
    public MiscAdapter(int k) {
        this.type = k;
    }

    /**
     * Type 0 takes the default non-negative Long rule.
     */
    public MiscAdapter(AnalyticsListener.EventTime eventTime, String s, long l1, long l2) {
        this.type = 0;
    }

    @Override
    public final boolean isValid(final List list) {
        // Requires at least one element, so an empty list fails.
        return list.size() >= 1;
    }
    
    public static int computeSize(int tag, int n1, int n2) {
        // The tag is replaced by zzjj.zzA's result and then summed with n1 and n2 in plain int
        // arithmetic, which can overflow.
        tag = zzjj.zzA(tag);
        return tag + n1 + n2;
    }

    /**
     * Appends h to the caller's builder, so sb is mutated, then always throws and never returns.
     */
    public static void throwWithMessage(int h, StringBuilder sb) {
        sb.append(h);
        String sbString = sb.toString();
        throw new IllegalArgumentException(sbString);
    }

    public static void sendLog(String logPrefix, com.inmobi.media.m1 value, com.inmobi.media.y9 logger, String logTag) {
        // The message is the prefix followed by value's string form, which is "null" for a null
        // value.
        StringBuilder sb = new StringBuilder(logPrefix);
        sb.append(value);
        String logMessage = sb.toString();
        logger.c(logTag, logMessage);
    }
    
    public static void addPair(String key, String value, ArrayList container) {
        // Appends at the end of the list; repeated keys give repeated pairs.
        container.add(new Pair(key, value));
    }
}
