package androidx.emoji2.text;

/** Shrunk name of {@link EmojiCompat}: its config (c) and its loader callback (i). */
public final class d {
    private d() {
    }

    /** Shrunk name of {@link EmojiCompat.Config}, over a font request config. */
    public static final class c {
        /** The config's metadata loader. */
        public final g.b a;

        c(FontRequestEmojiCompatConfig config) {
            this.a = new g.b(config);
        }
    }

    /** Shrunk name of {@link EmojiCompat.MetadataRepoLoaderCallback}, over a real one. */
    public static final class i {
        final EmojiCompat.MetadataRepoLoaderCallback callback;

        public i(EmojiCompat.MetadataRepoLoaderCallback callback) {
            this.callback = callback;
        }

        /** {@link EmojiCompat.MetadataRepoLoaderCallback#onFailed}. */
        public void a(Throwable throwable) {
            callback.onFailed(throwable);
        }
    }
}
