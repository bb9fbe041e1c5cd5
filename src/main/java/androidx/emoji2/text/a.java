package androidx.emoji2.text;

import android.content.Context;

/** Shrunk name of {@link DefaultEmojiCompatConfig}. */
public final class a {
    private a() {
    }

    /**
     * {@link DefaultEmojiCompatConfig#create}: the config of the device's emoji font provider, or
     * null when there is none.
     */
    public static d.c a(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new d.c(config);
    }
}
