/*
 * Gathers small static helpers for building messages, logging an exception, closing resources and
 * throwing exceptions without declaring them. It also has four interface methods that each pass
 * their argument to one static helper elsewhere, and isValid, which bounds a fraction to the range
 * 0 to 1.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.cymevia.general.utils.KPLogger;
import com.maticoo.sdk.video.manager.DownloadUtil;
import com.mbridge.msdk.config.component.log.LogCpt;
import com.yandex.div.internal.Assert;
import com.yandex.div.internal.parser.ValueValidator;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ThrowableUtils implements ValueValidator, com.maticoo.sdk.video.exo.upstream.cache.l, com.mbridge.msdk.tracker.f, com.maticoo.sdk.video.exo.util.j
{
    public static String concatenate5(final int v1, final int v2, final String str, final String str2, final String str3) {
        // The parts go in the order str, v1, str2, v2, str3, so (3, 4, "a", "b", "c") gives
        // "a3b4c".
        return new StringBuilder(str).append(v1).append(str2).append(v2).append(str3).toString();
    }

    public static String concatenate4(final int v1, final String str, final String str2, final String str3) {
        // The order is str, v1, str2, str3, so (5, "x", "y", "z") gives "x5yz".
        return new StringBuilder(str).append(v1).append(str2).append(str3).toString();
    }

    public static JSONObject getJsonObject(final com.applovin.impl.m5 source, final String k) {
        // Each call passes a new empty JSONObject along with the key, never a shared one.
        return source.a(k, new JSONObject());
    }

    public static void closeResource(final AutoCloseable obj) throws Exception {
        if ((Object)obj instanceof AutoCloseable) {
            // The resource is closed through its own close method, and anything close throws
            // propagates.
            obj.close();
        }
        else if ((Object)obj instanceof ExecutorService) {
            final ExecutorService executorService = (ExecutorService)(Object)obj;
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        }
                        catch (InterruptedException ex) {
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        else if ((Object)obj instanceof TypedArray) {
            ((TypedArray)(Object)obj).recycle();
        }
        else if ((Object)obj instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)(Object)obj).release();
        }
        else if ((Object)obj instanceof MediaDrm) {
            ((MediaDrm)(Object)obj).release();
        }
        else {
            wg0.d();
        }
    }

    public static void logException(final Exception ex, final StringBuilder sb, final String s) {
        // A null message is appended as the text "null", and the builder keeps the appended text
        // after the call. s goes to the logger as its first argument and the built text as its
        // second.
        sb.append(ex.getMessage());
        KPLogger.e(s, sb.toString());
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // At the call sites below, T is inferred as RuntimeException, and the erased cast does
        // nothing at run time. So the original throwable leaves unchanged, whether it is checked
        // or not.
        throw (T)t;
    }

    public static void throwWithMessage(final RuntimeException cause, final String str) {
        try {
            // The exception is caught at once and passed through rethrow, so the method throws it
            // without a throws clause, and callers receive the r1 instance itself.
            throw new com.maticoo.sdk.video.exo.r1(str, cause, true, 1);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void throwGeneralSecurity(final String message) {
        try {
            // The method throws a checked GeneralSecurityException although its signature declares
            // none. Callers can only catch it as Exception or Throwable, because the compiler
            // rejects a catch of GeneralSecurityException around a call that doesn't declare it.
            throw new GeneralSecurityException(message);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void failWithFormat(final String str, final long value, final String str2) {
        // The message joins str, value and str2, so ("size ", 3, " too big") gives "size 3 too
        // big".
        Assert.fail(new StringBuilder(str).append(value).append(str2).toString());
    }
    
    @Override
    public void a(final Object o) {
        com.maticoo.sdk.video.exo.source.n0.a((com.maticoo.sdk.video.exo.source.m0)o);
    }
    
    @Override
    public String b(final com.maticoo.sdk.video.exo.upstream.q q) {
        return DownloadUtil.a(q);
    }
    
    @Override
    public boolean isValid(final Object o) {
        final Double n = (Double)o;
        // Accepts values from 0 to 1 inclusive. NaN fails both comparisons and is rejected, and a
        // null argument throws on unboxing.
        return n >= 0.0 && n <= 1.0;
    }
    
    @Override
    public boolean a(final com.mbridge.msdk.tracker.e e) {
        return LogCpt.g(e);
    }
}
