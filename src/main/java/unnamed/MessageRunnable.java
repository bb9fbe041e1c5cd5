/*
 * Runs one of five deferred actions on a single payload, chosen by an int code given at
 * construction. Code 1 is the only branch with inline logic. It checks whether the app holds the
 * external storage write permission, then either reports a refusal to the command's listener or
 * asks a device data manager to store the command's picture data. The other codes hand the payload
 * to a static method on a messaging, ad or SDK class.
 */
package unnamed;

import android.content.Context;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.inmobi.media.B0;

public final class MessageRunnable implements Runnable {
    public final int type;
    public final Object payload;

    public MessageRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object payload = this.payload;
        switch (type) {
            case 0:
                MessagingServiceImpl.d((CommunicatorMessageImpl)payload);
                return;
            case 1:
                // The cast sits outside the try, so a wrong payload type for code 1 propagates
                // instead of being reported to the listener.
                com.velvovik.adapters.exchange.rendering.mraid.methods.c command =
                        (com.velvovik.adapters.exchange.rendering.mraid.methods.c) payload;
                com.velvovik.adapters.exchange.rendering.views.webview.mraid.a listener = command.a;
                try {
                    com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.a manager =
                            com.velvovik.adapters.exchange.rendering.sdk.c.b.a;
                    // Acts only as a null check. A null manager throws here inside the try and is
                    // reported as a failed store.
                    manager.getClass();
                    Context context = com.velvovik.internal.services.ServiceLocator.contextService.getApplication();
                    // checkCallingOrSelfPermission returns 0 (PERMISSION_GRANTED) when the
                    // permission is held. A null application context counts as not granted.
                    boolean writeGranted = context != null && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;

                    if (!writeGranted) {
                        listener.f("store_picture", "storePicture");
                    } else {
                        manager.a(command.b);
                    }
                } catch (final Exception e) {
                    // Any exception from the permission check or the store is reported to the
                    // listener and logged, not rethrown.
                    listener.f("Failed to store picture", "storePicture");
                    com.velvovik.adapters.exchange.ExchangeLogger.logException("zc", "Failed to store picture: ", e);
                }
                return;
            case 2:
                B0.a((B0)payload);
                return;
            case 3:
                yads.k02.b((yads.k02) payload);
                return;
            default:
                // Codes 4 and above, and negative codes, land here.
                yads.m51.a((yads.m51) payload);
        }
    }
}
