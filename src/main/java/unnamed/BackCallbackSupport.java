/*
 * Reports whether an object is an Android OnBackInvokedCallback, using a plain instanceof check.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackSupport {
    public static boolean isOnBackInvokedCallback(Object object) {
        return object instanceof OnBackInvokedCallback;
    }
}
