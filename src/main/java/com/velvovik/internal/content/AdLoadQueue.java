/*
 * Lets one ad content loader run at a time. The first caller becomes currentLoading and starts its
 * adapter, while other loaders are queued and their callers return. The lock guards
 * currentLoading, the queue and the listener list, and handlers of the native format are recorded
 * as listeners. After a successful start, a load analytics event is built and run on the calling
 * thread.
 */
package com.velvovik.internal.content;

import com.velvovik.internal.content.screen.RewardedScreenAd;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.AnalyticsEvent;

import java.util.ArrayList;

import unnamed.AdLog;
import unnamed.ArrayQueue;

public final class AdLoadQueue {

    public final Object lock = new Object();
    public ArrayQueue queue = new ArrayQueue();
    public AdContentLoader currentLoading;
    public ArrayList listeners = new ArrayList();

    public final void loadAd(AdContentLoader2 content, MainAdAdapter loaderSet) {
        content.getClass();
        AdContentLoader loader = content.content;
        boolean addToNative = loader.format == 7;
        loader.setLoadCallback(content);

        synchronized (lock) {
            // A call for the loader that is already current skips both branches and starts that
            // loader again below.
            if (currentLoading == null) {
                currentLoading = loader;

                if (addToNative) {
                    listeners.add(content);
                }
            } else if (currentLoading != loader) {
                // Another loader is active: queue this one and wait for it to finish.
                if (!queue.contains(loader)) {
                    queue.addLast(loader);
                    if (addToNative) {
                        listeners.add(content);
                    }
                }
                AdLog.log(loader,
                        "Another ad is already in the process of loading. The next loading will continue after the current one is completed.", 3);
                return;
            }
        }
        // Initialisation runs outside the lock, so other callers can still queue while an adapter
        // starts.
        try {
            loader.setLoadCallback(content);
            loader.initAdapter();
        } catch (Throwable e) {
            // A throw during initialisation is reported to the handler as an AdLoadError, and no
            // analytics event is sent.
            content.onLoadFailed(loader, new AdLoadError("Load ad content", e));
            return;
        }

        // Rewarded screen ads are logged as format 6, whatever the loader's own format.
        int adType = content instanceof RewardedScreenAd ? 6 : loader.format;

        AnalyticsEvent handler = loaderSet.adapterSet.events.obtain(0);
        if (handler != null) {
            handler.setAdType(adType);
            int asType = content.loadMode;
            String modeName;
            switch (asType) {
                case 0:
                    modeName = "M";
                    handler.writer.name("load_mode");
                    handler.writer.value(modeName);
                    break;
                case 1:
                    modeName = "A";
                    handler.writer.name("load_mode");
                    handler.writer.value(modeName);
                    break;
                case 2:
                    modeName = "R";
                    handler.writer.name("load_mode");
                    handler.writer.value(modeName);
                    break;
                case 3:
                    modeName = "I";
                    handler.writer.name("load_mode");
                    handler.writer.value(modeName);
                    break;
            }

            handler.run();
        }
    }
}
