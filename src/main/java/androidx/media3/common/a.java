package androidx.media3.common;

import androidx.annotation.Nullable;
import java.util.List;

/**
 * Shrunk name of {@link Format}. Holds the real format built from an {@link a_2} and shows the
 * fields callers read under their shrunk names.
 */
public final class a {
    /** The real format; hand this to Media3 (e.g. {@code TrackOutput.format}). */
    public final Format format;
    /** {@link Format#id}. */
    @Nullable public final String a;
    /** {@link Format#language}. */
    @Nullable public final String d;
    /** {@link Format#selectionFlags}. */
    public final int e;
    /** {@link Format#sampleMimeType}. */
    @Nullable public final String m;
    /** {@link Format#initializationData}. */
    public final List<byte[]> p;
    /** {@link Format#accessibilityChannel}. */
    public final int F;

    public a(a_2 builder) {
        this.format = new Format.Builder()
                .setId(builder.a)
                .setLanguage(builder.d)
                .setSelectionFlags(builder.e)
                .setSampleMimeType(builder.l)
                .setInitializationData(builder.o)
                .setAccessibilityChannel(builder.E)
                .build();
        this.a = format.id;
        this.d = format.language;
        this.e = format.selectionFlags;
        this.m = format.sampleMimeType;
        this.p = format.initializationData;
        this.F = format.accessibilityChannel;
    }

    /**
     * Shrunk name of {@link Format.Builder}: the fields callers set, with the real builder's
     * defaults; {@link a#a(a_2)} hands them to a real {@link Format.Builder}.
     */
    public static final class a_2 {
        /** {@link Format.Builder#setId(String)}. */
        @Nullable public String a;
        /** {@link Format.Builder#setLanguage}. */
        @Nullable public String d;
        /** {@link Format.Builder#setSelectionFlags}. */
        public int e;
        /** {@link Format.Builder#setSampleMimeType}. */
        @Nullable public String l;
        /** {@link Format.Builder#setInitializationData}. */
        @Nullable public List<byte[]> o;
        /** {@link Format.Builder#setAccessibilityChannel}. */
        public int E = Format.NO_VALUE;
    }
}
