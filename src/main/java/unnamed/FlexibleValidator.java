/*
 * Bundles several listener, validator and factory interfaces in one class, with mode picking the
 * behavior of invoke and of the Long validator. The list validator and the two factory methods
 * ignore mode and delegate or test size. The static members build messages and throw, or check
 * arguments, and need no instance.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

public final class FlexibleValidator implements com.google.android.exoplayer2.util.ListenerSet.Event, ListenerSet.Event, ValueValidator, ListValidator,
        com.maticoo.sdk.video.exo.extractor.v, com.maticoo.sdk.video.exo.k {

    /**
     * The constructors for media3 and for exoplayer2 events fix it at 3 and 2; isValid treats 5 as
     * strictly positive and any other value as non-negative.
     */
    public final int mode;

    public static String prefixWithClassName(String str, Number number) {
        // The number's class name comes first, then str: an Integer with "x" gives
        // "java.lang.Integerx".
        return number.getClass().getName().concat(str);
    }

    public static void throwInterrupted() {
        // InterruptedIOException is checked, so it is passed through rethrowUnchecked, letting
        // this method throw it without a throws clause.
        try {
            throw new InterruptedIOException();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override // com.maticoo.sdk.video.exo.k
    public final com.maticoo.sdk.video.exo.l a_5(Bundle bundle) {
        return com.maticoo.sdk.video.exo.o0.b(bundle);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 2:
                com.google.android.exoplayer2.analytics.AnalyticsListener sessionListener = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;
                return;
            default:
                AnalyticsListener playbackListener = (AnalyticsListener) obj;
                return;
        }
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        int mode = this.mode;
        boolean valid = true;
        boolean notPositive = false;
        // obj must be a non-null Long; anything else throws before the mode is checked.
        long longValue = ((Long) obj).longValue();
        switch (mode) {
            case 4:
            // Mode 4 and all unlisted modes accept non-negative values: 0 is valid, -1 is not.
            default:
                if (longValue < 0) {
                    valid = false;
                }
                return valid;
            case 5:
                // Mode 5 accepts only values above zero, so 0 is rejected.
                if (longValue <= 0) {
                    notPositive = true;
                }
                return true ^ notPositive;
        }
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Only an empty list fails.
        return list.size() >= 1;
    }

    @Override // com.maticoo.sdk.video.exo.extractor.v
    public final com.maticoo.sdk.video.exo.extractor.q[] a_6() {
        return com.maticoo.sdk.video.exo.extractor.wav.d.b();
    }

    public FlexibleValidator(int mode) {
        this.mode = mode;
    }

    /**
     * The event arguments are not stored; mode 3 falls to the default branch in both switches.
     */
    public FlexibleValidator(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo) {
        this(3);
    }

    /**
     * Mode 2 makes invoke cast to the exoplayer2 listener type.
     */
    public FlexibleValidator(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.MediaItem mediaInfo, int extra) {
        this(2);
    }

    public static void throwIllegalState(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The erased cast lets a checked throwable escape unchanged.
        throw (T) throwable;
    }

    public static void throwIoException(String str, Object obj, Throwable cause) throws IOException {
        // The message is str followed by String.valueOf(obj), with cause attached.
        throw new IOException(new StringBuilder(str).append(obj).toString(), cause);
    }

    public static void checkValues(int first, int second, int third, int fourth, int fifth) {
        // Values are checked in argument order, and the first one that fails stops the rest.
        IntChecks.check(first);
        IntChecks.check(second);
        IntChecks.check(third);
        IntChecks.check(fourth);
        IntChecks.check(fifth);
    }

    public static void throwIllegalChar(int code, String str) {
        // The code is cast to char, keeping its low 16 bits; 65 appends 'A'.
        throw new IllegalArgumentException(new StringBuilder(str).append((char) code).toString());
    }

    public static void throwMessageException(String str) throws MessageException {
        throw new MessageException(str);
    }

    public static void requireNonNull(String first, String second, String third) {
        // Each getClass call throws NullPointerException on the first null argument, in argument
        // order.
        first.getClass();
        second.getClass();
        third.getClass();
    }
}
