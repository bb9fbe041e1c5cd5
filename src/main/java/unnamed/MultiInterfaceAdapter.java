/*
 * Serves several factory, mapper, validator and bundle-restore interfaces from one class, choosing
 * behaviour in some methods by the type code fixed at construction. fromBundle restores a
 * track-selection override for type 1 and media request metadata for any other type. apply returns
 * the value unchanged for type 4 and otherwise hands it to an external converter. The static
 * helpers throw or wrap errors, append labelled pairs, and log a message; isValid, c and a_5
 * ignore the type.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.internal.ads.zzflf;
import com.yandex.div.internal.parser.ValueValidator;

import java.io.IOException;
import java.util.Objects;

public final class MultiInterfaceAdapter implements ObjectFactory, Bundleable.Creator, ValueValidator, Mapper, ObjectCreator, com.maticoo.sdk.video.exo.k {

    public final int type;

    /**
     * The config argument is not read; this constructor always fixes the type at 4.
     */
    public MultiInterfaceAdapter(AdapterConfig config) {
        type = 4;
    }

    public MultiInterfaceAdapter(int type) {
        this.type = type;
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Example: appendPair(3, 7, "a=", ", b=", sb) appends "a=3, b=7" to whatever sb already holds.
     */
    public static void appendPair(int first, int second, String firstLabel, String secondLabel, StringBuilder builder) {
        builder.append(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
    }

    public static void throwLengthMismatch(int streamLength, long contentLength) throws IOException {
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    public static void rethrow(Throwable e) throws zzflf {
        throw new zzflf(e);
    }

    public static void logError(Throwable e, StringBuilder builder, String tag) {
        // The message is added after the builder's existing text, and the combined string is
        // passed on with the tag.
        builder.append(e.getMessage());
        com.mbridge.msdk.foundation.tools.q0.a(tag, builder.toString());
    }

    @Override
    public Object c() {
        return new ValueHolder();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (type) {
            case 1:
                // A missing group index or type defaults to -1, which the check below rejects, so
                // both keys are required; a missing track array fails requireNonNull instead.
                int i = bundle.getInt(ExoBundleKeys.SelectionOverride.FIELD_GROUP_INDEX, -1);
                int[] eventArray = bundle.getIntArray(ExoBundleKeys.SelectionOverride.FIELD_TRACKS);
                int j = bundle.getInt(ExoBundleKeys.SelectionOverride.FIELD_TYPE, -1);
                Assertions.checkArgument(i >= 0 && j >= 0);
                Objects.requireNonNull(eventArray);
                return new DefaultTrackSelector.SelectionOverride(i, eventArray, j);

            default:
                // Every type other than 1 takes this branch, including 4; absent keys simply leave
                // the builder fields null.
                MediaItem.RequestMetadata.Builder builder = new MediaItem.RequestMetadata.Builder();
                builder.setMediaUri((Uri) bundle.getParcelable(ExoBundleKeys.RequestMetadata.FIELD_MEDIA_URI));
                builder.setSearchQuery(bundle.getString(ExoBundleKeys.RequestMetadata.FIELD_SEARCH_QUERY));
                builder.setExtras(bundle.getBundle(ExoBundleKeys.RequestMetadata.FIELD_EXTRAS));
                return builder.build();
        }
    }

    @Override
    public com.maticoo.sdk.video.exo.l a_5(Bundle bundle) {
        return com.maticoo.sdk.video.exo.r0.a(bundle);
    }

    @Override
    public Object apply(Object value) {
        switch (type) {
            case 4:
                // Type 4 returns the input unchanged after the cast, so a value that is not a
                // MappedItem raises ClassCastException.
                MappedItem suggestion = (MappedItem) value;
                return suggestion;
            default:
                return com.applovin.impl.sdk.ad.b.r((com.applovin.impl.m5) value);
        }
    }

    @Override
    public boolean isValid(Object value) {
        // Accepts values in the range [0, 1].
        double amount = ((Double) value);
        return 0 <= amount && amount <= 1;
    }

}
