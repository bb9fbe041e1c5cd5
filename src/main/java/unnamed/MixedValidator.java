/*
 * Bundles several listener, validator and factory interfaces in one class; mode picks the Long
 * validator's rule. The other instance methods cast, delegate or test list size regardless of
 * mode. The static helpers build exception messages by plain concatenation, or map an XML
 * attribute name to an element type ordinal.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.maticoo.sdk.ad.utils.GpUtil;
import com.maticoo.sdk.ad.utils.webview.GPWebViewClient;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

import org.xml.sax.Attributes;

public final class MixedValidator implements ListenerSet.Event, ValueValidator, ListValidator, GPWebViewClient.FinishListener, yads.mq {

    /**
     * Only isValid(Object) reads it; the exception constructor fixes it at 1.
     */
    public final int mode;

    @Override // yads.mq
    public final yads.nq a(Bundle bundle) {
        return yads.ql1.a(bundle);
    }

    public static void throwAssertion(Object value, String str) {
        // The message is str followed by String.valueOf(value).
        throw new AssertionError(new StringBuilder(str).append(value).toString());
    }

    public static void fail(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        // The four objects are appended in order after str, with no separators.
        StringBuilder message = new StringBuilder(str);
        message.append(obj);
        message.append(obj2);
        message.append(obj3);
        message.append(obj4);
        throw new IllegalArgumentException(message.toString());
    }

    public static int parseElementType(Attributes attributes, int index) {
        String localName;
        localName = attributes.getLocalName(index);
        // The result is the ordinal of the element type that fromLocalName returns for the
        // attribute's local name at index.
        return XmlSchema.ElementType.fromLocalName(localName).ordinal();
    }

    public static void throwBadArguments(int first, int second, String str, Object obj) {
        // The order is str, first, obj, then second: (5, 3, "Index ", " of ") gives "Index 5 of
        // 3".
        StringBuilder message = new StringBuilder(str);
        message.append(first);
        message.append(obj);
        message.append(second);
        throw new IllegalArgumentException(message.toString());
    }

    @Override // com.maticoo.sdk.ad.utils.webview.GPWebViewClient.FinishListener
    public final void finish(boolean isFinish) {
        GpUtil.b(isFinish);
    }

    @Override
    public final void invoke(Object obj) {
        // Only casts the listener; a wrong type throws ClassCastException.
        AnalyticsListener listener = (AnalyticsListener) obj;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        int mode = this.mode;
        boolean positive = true;
        long longValue = ((Long) obj).longValue();
        switch (mode) {
            default:
                // The default rule, used by mode 1, rejects zero and negatives: 0 gives false, 1
                // gives true.
                if (longValue <= 0) {
                    positive = false;
                }
                return positive;
            case 3:
                // Mode 3 accepts zero and positives.
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 4:
                // Mode 4 leaves the switch and reaches the same non-negative test as mode 3.
                break;
        }
        return longValue >= 0;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Only an empty list fails.
        return list.size() >= 1;
    }

    public MixedValidator(int mode) {
        this.mode = mode;
    }

    public MixedValidator(AnalyticsListener.EventTime eventTime, Exception exc) {
        // The exception is not stored; mode 1 gives the strictly positive rule.
        this(1);
    }
}
