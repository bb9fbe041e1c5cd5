package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The background loader's callback (private to emoji2, written here): hands the result on to the
 * loader's callback and then shuts the loading executor down.
 */
public final class e extends EmojiCompat.MetadataRepoLoaderCallback {
    private final d.i callback;
    private final ThreadPoolExecutor executor;

    public e(d.i callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            callback.callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.a(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
