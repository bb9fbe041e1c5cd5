package androidx.emoji2.text;

import android.content.Context;

/**
 * EmojiCompatInitializer's background loader (its nested shrunk name {@code EmojiCompatInitializer.b}
 * can't be named from source): the application context (a) that the default emoji config is made
 * with.
 */
public final class BackgroundDefaultLoader {
    public final Context a;

    public BackgroundDefaultLoader(Context context) {
        this.a = context.getApplicationContext();
    }
}
