/*
 * Implements five unrelated callback interfaces and adds static helpers for receiver registration,
 * parcel reading, composer updates, string building and map filling. The extractors factory yields
 * one TsExtractor, the token listener stores the token in memory, the list validator accepts any
 * list with at least one element, the listener-set event does nothing, and get returns an external
 * supplier's value. Kind is read only by isValid, where both branches agree.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.TsExtractor;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.yandex.div.internal.parser.ListValidator;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MixedCallbackHandler implements ExtractorsFactory, ListenerSet.Event, ListValidator, INativeTokenGeneratorListener,
        com.maticoo.sdk.video.guava.y2 {
    public final int kind;

    /**
     * The event time and details are ignored; this constructor only fixes kind at 5.
     */
    public MixedCallbackHandler(AnalyticsListener.EventTime eventTime, Object details) {
        this.kind = 5;
    }

    public static Intent registerReceiver(String action, Context context, BroadcastReceiver receiver) {
        return context.registerReceiver(receiver, new IntentFilter(action));
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.A(parcel.readStrongBinder());
        // The parcel is recycled after its binder is read, so callers must not use it again.
        parcel.recycle();
        return wrapper;
    }

    public static void updateNode(int group, androidx.compose.runtime.a composer, int value,
            Function2 setter) {
        composer.p(group);
        composer.b(value, setter);
    }

    /**
     * Appends prefix, middle, value and suffix in that order; for example, 3, "a", "b", "c" yields
     * "ab3c".
     */
    public static void appendParts(int value, String prefix, String middle, String suffix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(middle);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * Both ints are boxed; if the two keys are equal, the second put overwrites the first.
     */
    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public MixedCallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call builds a new TsExtractor, so no extractor instance is shared between calls.
        return new Extractor[]{new TsExtractor()};
    }

    @Override
    public Object get() {
        return com.maticoo.sdk.video.exo.analytics.g.a();
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
    }

    @Override
    public boolean isValid(List list) {
        switch (this.kind) {
            case 6:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }

    @Override
    public void onReady(String token) {
        InMemoryTokenStorage.a(token);
    }
}
