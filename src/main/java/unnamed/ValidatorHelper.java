/*
 * Implements many single-method interfaces, and code steers only isValid(Object): code 1 accepts
 * zero, while other codes require a strictly positive Long. Each remaining instance method does
 * one fixed thing: forward an activity result, release a pool entry's handle, look up an optional
 * FLAC extractor constructor by reflection, return a value unchanged, open an object stream,
 * report a transition cancel or wrap an item. The static helpers concatenate messages and throw or
 * log them.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.extractor.Extractor;
import androidx.transition.Transition;

import com.google.android.material.textfield.TextInputLayout;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ProtocolException;
import java.util.List;

public final class ValidatorHelper implements ExtractorRegistry.ExtensionLoader.ConstructorProvider, ValueValidator,
        ListValidator, Operation, ActivityResultCallback, Mapper, Sink, TextInputLayoutHook, TransitionNotifier,
        yads.lr, com.vungle.ads.internal.util.m {
    public final int code;

    public ValidatorHelper(int code) {
        this.code=code;
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (this.code) {
            default: {
                FullScreenWebViewDisplay.n((ActivityResult)value);
            }
        }
    }

    @Override
    public final boolean isValid(List list) {
        // An empty list fails; one or more elements pass.
        return list.size() >= 1;
    }

    /**
     * The argument must be a ResourcePool.Entry; otherwise ClassCastException is thrown before any
     * release.
     */
    @Override
    public final void accept(Object arg) {
        ((ResourcePool.Entry)arg).handle.release();
    }

    @Override
    public final boolean isValid(Object value) {
        // Unboxing means null throws NullPointerException and a non-Long throws
        // ClassCastException.
        Long number = (Long)value;
        switch (this.code) {
            // Example: code 1 accepts 0, while other codes reject 0 and accept 1 and up; negative
            // values always fail.
            case 1:
                if (number >= 0L) return true;
                break;
            default:
                if (number > 0L) return true;
        }
        return false;
    }

    // Returns the FLAC extension extractor's constructor when that extension is present and available
    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        switch (this.code) {
            default: {
               // Null comes back only when the library loads but isAvailable is not Boolean.TRUE;
               // a missing class throws ClassNotFoundException to the caller.
               if ((Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null)))) {
                  Class<? extends Extractor> flacExtractorClass = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class);
                  // The chosen constructor takes a single int, the extractor flags.
                  return flacExtractorClass.getConstructor(Integer.TYPE);
               }
               return null;
            }
        }
    }

    @Override
    public final double e(final double value) {
        switch (this.code) {
            default: {
                // Identity mapping; NaN and infinities come back as given.
                return value;
            }
        }
    }

    @Override
    public final ObjectInputStream a(final InputStream inputStream) throws IOException {
        switch(this.code) {
            default: {
                return com.vungle.ads.internal.util.n.a(inputStream);
            }
        }
    }

    @Override
    public final void notifyListener(final Transition.TransitionListener transitionListener, final Transition transition, final boolean animate) {
        switch (this.code) {
            default: {
                // Reports a cancel regardless of animate.
                transitionListener.onTransitionCancel(transition);
            }
        }
    }

    @Override
    public final Object apply(final Object o)  {
        switch (this.code) {
            default: {
                return new SourceWrapper((WrappedItem)o);
            }
        }
    }

    public static void validateAll(int first, int second, int third, final int fourth, final int fifth) {
        IntChecks.check(first);
        IntChecks.check(second);
        IntChecks.check(third);
        IntChecks.check(fourth);
        IntChecks.check(fifth);
    }
    
    public static void throwWithMessage(final Object object, final Object object2, final String s) {
        // The message is s followed by both objects with no separators: "bad ", 3, 4 gives "bad
        // 34".
        throw new IllegalArgumentException(new StringBuilder(s).append(object).append(object2).toString());
    }

    public static void throwRuntime(final Object object, final String s) {
        // Same concatenation with one object, thrown as an unchecked RuntimeException.
        throw new RuntimeException(new StringBuilder(s).append(object).toString());
    }

    public static void throwProtocol(final String s) throws ProtocolException {
        // ProtocolException is a checked exception, so callers must declare or catch it.
        throw new ProtocolException(s);
    }

    public static void logMessage(final String s, final String s2, com.applovin.impl.sdk.p logger, final String s3) {
        // s3 is passed first, and s plus s2 is passed as the second argument.
        logger.a(s3, new StringBuilder(s).append(s2).toString());
    }

    public static void logDebug(final String s, final String s2, final String s3) {
        com.mbridge.msdk.foundation.tools.q0.b(s3, new StringBuilder(s).append(s2).toString());
    }
}
