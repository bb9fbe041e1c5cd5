package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * Browser's CustomTabsClient callback binder: the events a tab sends go to callback (may be null)
 * on the main thread, through handler.
 */
public final class CallbackForwarder extends TabsCallback.Stub {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CustomTabsCallback callback;

    public CallbackForwarder(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
