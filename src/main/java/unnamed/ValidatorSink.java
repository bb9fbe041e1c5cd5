/*
 * Validator and listener adapter whose type, set by the constructor, picks the isValid rule: 2
 * requires a Double in [0, 1] and every other type a non-negative Long. The other instance methods
 * ignore type, and the static helpers log a concatenated message or throw an AssertionError
 * carrying a cause.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.gms.internal.ads.zzeg;
import com.yandex.div.internal.parser.ValueValidator;

public final class ValidatorSink implements ListenerSet.Event, ValueValidator, yads.bl0, com.maticoo.sdk.video.exo.util.q {

    public final int type;

    /**
     * Type 0, so isValid uses the default non-negative Long rule.
     */
    public ValidatorSink(AnalyticsListener.EventTime eventTime, boolean flag) {
        this.type = 0;
    }

    public ValidatorSink(int i) {
        this.type = i;
    }

    public static void logError(String suffix, String message, String tag) {
        // The logged text is message followed by suffix, the reverse of the parameter order.
        StringBuilder sb = new StringBuilder(message);
        sb.append(suffix);
        String sbString = sb.toString();
        zzeg.zzc(tag, sbString);
    }

    public static void throwAssertion(String message, Throwable cause) {
        AssertionError error = new AssertionError(message, cause);
        throw error;
    }

    @Override
    public final void a(Object obj) {
        ((com.maticoo.sdk.video.exo.z1) obj).onRenderedFirstFrame();
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
    }

    @Override
    public final boolean isValid(Object obj) {
        switch (this.type) {
            // Types 1 and 3 apply the same rule as default: 0 passes and -1 fails.
            case 1:
                Long l = (Long) obj;
                if (l.longValue() < 0) {
                    return false;
                }
                break;
            case 3:
                Long l2 = (Long) obj;
                if (l2.longValue() < 0) {
                    return false;
                }
                break;
            case 2:
                Double d = (Double) obj;
                // The bounds are inclusive, so 0.0 and 1.0 pass; NaN passes because both
                // comparisons are false.
                if (d.doubleValue() < 0.0d || d.doubleValue() > 1.0d) {
                    return false;
                }
                break;
            default:
                Long l3 = (Long) obj;
                if (l3.longValue() < 0) {
                    return false;
                }
                break;
        }
        return true;
    }
}
