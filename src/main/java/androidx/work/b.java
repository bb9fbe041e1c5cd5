package androidx.work;

/**
 * Shrunk name of {@link Data}. Holds the real data; the statics callers use under their shrunk
 * names hand on to {@link Data}.
 */
public final class b {
    /** {@link Data#EMPTY}. */
    public static final b b_3 = new b(Data.EMPTY);

    /** The real data. */
    public final Data data;

    public b(Data data) {
        this.data = data;
    }

    /** Shrunk name of the statics of {@link Data}. */
    public static final class b_2 {
        private b_2() {}

        /** {@link Data#toByteArrayInternal(Data)}. */
        public static byte[] c(b data) {
            return Data.toByteArrayInternal(data.data);
        }

        /** {@link Data#toByteArrayInternal(Data)}. */
        public static byte[] c(Data data) {
            return Data.toByteArrayInternal(data);
        }
    }
}
