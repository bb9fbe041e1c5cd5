package androidx.emoji2.text;

import java.util.concurrent.Executor;

/** Shrunk name of {@link FontRequestEmojiCompatConfig}: its metadata loader (b). */
public final class g {
    private g() {
    }

    /**
     * Shrunk name of the font request config's metadata loader: the lock (c) under which the
     * executor that loads the font (e) is set. The executor is handed to the config when the load
     * starts.
     */
    public static final class b {
        public final Object c = new Object();
        public Executor e;
        private final FontRequestEmojiCompatConfig config;

        b(FontRequestEmojiCompatConfig config) {
            this.config = config;
        }

        /** {@link EmojiCompat.MetadataRepoLoader#load}. */
        public void a(EmojiCompat.MetadataRepoLoaderCallback callback) {
            synchronized (c) {
                if (e != null) {
                    config.setLoadingExecutor(e);
                }
            }
            config.getMetadataRepoLoader().load(callback);
        }
    }
}
