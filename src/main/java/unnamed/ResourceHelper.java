/*
 * Implements several unrelated single-method interfaces in one class. The type field, set by the
 * constructor, only affects isValid, whose bounds depend on it. The other instance methods ignore
 * it: one scores a codec by its name, one returns a new list per call, and one hands a task to a
 * thread manager. appendWithInt and closeResource are static helpers.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import com.ironsource.environment.thread.IronSourceThreadManager;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceHelper implements ObjectFactory, ListenerSet.Event, ValueValidator, com.ironsource.fg, CodecInfoUtil.ScoreProvider
{
    public final int type;

    /**
     * Both arguments are ignored; this constructor only sets type 1.
     */
    public ResourceHelper(final AnalyticsListener.EventTime eventTime, final long n) {
        this.type = 1;
    }
    
    /**
     * Returns the builder's whole content, not just the appended part. A builder holding "x" with
     * ("id=", 4) gives "xid=4".
     */
    public static String appendWithInt(final int i, final String str, final StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }
    
    public static void closeResource(final AutoCloseable obj) throws Exception {
        // The resource is closed through its own close method, and any exception from close
        // propagates to the caller.
        if (obj instanceof AutoCloseable) {
            obj.close();
        }
        else if (obj instanceof ExecutorService) {
            final ExecutorService executorService = (ExecutorService)obj;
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
        else if (obj instanceof TypedArray) {
            ((TypedArray)obj).recycle();
        }
        else if (obj instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)obj).release();
        }
        else if (obj instanceof MediaDrm) {
            ((MediaDrm)obj).release();
        }
        else {
            wg0.d();
        }
    }
    
    public static void throwNullPointer(final String message) {
        throw new NullPointerException(message);
    }
    
    @Override
    public int isSoftwareCodec(final Object o) {
        // Scores a codec 1 when its name starts with "OMX.google" and 0 otherwise. An argument
        // that isn't a MediaCodecInfo throws ClassCastException.
        return ((MediaCodecInfo)o).name.startsWith("OMX.google") ? 1 : 0;
    }
    
    @Override
    public Object c() {
        // Each call returns a new empty list, so callers never share one.
        return new ArrayList();
    }
    
    @Override
    public void invoke(final Object o) {
        final AnalyticsListener callback = (AnalyticsListener)o;
    }
    
    @Override
    public boolean isValid(final Object o) {
        final int type = this.type;
        final Long value = (Long)o;
        // Type 2 accepts any value of 0 or more. Every other type, including the 1 set by the
        // event-time constructor, accepts 0 to 360 inclusive. Example: 400 passes under type 2 and
        // fails under type 1. A null argument throws on unboxing.
        switch (type) {
            default: {
                boolean valid = false;
                final long longValue = value;
                if (longValue >= 0L) {
                    if (longValue <= 360L) {
                        valid = true;
                    }
                }
                return valid;
            }
            case 2: {
                return value >= 0L;
            }
        }
    }
    
    public ResourceHelper(final int type) {
        this.type = type;
    }
    
    @Override
    public void a(final Runnable task) {
        // The task is passed to a static method of the thread manager; this class doesn't run it.
        IronSourceThreadManager.c(task);
    }
}
