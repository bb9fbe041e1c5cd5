/*
 * Implements several callback interfaces around one target object, and each method casts the
 * target to the type it needs. The type field picks a branch only in invoke.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.ironsource.Hf;
import com.ironsource.environment.thread.IronSourceThreadManager;

import kotlin.collections.CollectionsKt;

public final class TypedCallback implements Mapper, ListenerSet.Event, TimestampSeeker.TimestampConverter, Hf.a, SupportSQLiteOpenHelper.Factory, yads.of1
{
    public final int type;
    public final Object target;

    public TypedCallback(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public long toSampleIndex(final long n) {
        final FlacStreamMetadata info = (FlacStreamMetadata)this.target;
        // Scales microseconds to a sample index, multiplying before dividing to keep precision,
        // then clamps the result to the range of valid samples. Example: 2,000,000 at 44100 Hz
        // gives 88200, which is cut to 49999 if totalSamples is 50000. Negative input clamps to 0.
        return Util.constrainValue(n * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
    }
    
    @Override
    public Object apply(final Object o) {
        return AppLovinNativeAdImpl.q((AppLovinNativeAdImpl)this.target, (com.applovin.impl.m5)o);
    }
    
    @Override
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
        final Context context = (Context)this.target;
        final String name = configuration.name;
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        // getClass() serves as a null check: a missing callback throws NullPointerException here.
        callback.getClass();
        // A null or empty name goes to the failure call and never builds a helper.
        if (name != null && name.length() != 0) {
            return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
        }
        Failures.illegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }
    
    public void addToSharedList() {
        final RegistryEntry entry = (RegistryEntry)this.target;
        synchronized (SharedRegistry.LOCK) {
            // plus returns a new list, so the shared reference is swapped rather than changed in
            // place. Readers holding the old list keep a stable snapshot, and the lock keeps
            // concurrent adds from losing each other.
            SharedRegistry.entries = CollectionsKt.plus((Iterable)SharedRegistry.entries, entry);
            final kotlin.Unit unit = UnitValue.INSTANCE;
        }
    }
    
    @Override
    public void cancel() {
        IronSourceThreadManager.d.b((Runnable)this.target);
    }
    
    @Override
    public void invoke(final Object o) {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {
            default: {
                yads.un0.a((yads.qg0)target, (yads.we2)o);
                break;
            }
            // Type 1 passes the state's stored error to the listener, and that error may be null.
            // Any other type goes to the default helper.
            case 1: {
                ((Player.Listener)o).onPlayerError(((PlaybackState)target).playbackError);
                break;
            }
        }
    }
}
