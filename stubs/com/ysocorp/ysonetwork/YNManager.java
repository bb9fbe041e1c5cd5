// Stand-in for the YSO SDK class com.ysocorp.ysonetwork.YNManager, which no registry serves: the
// ads loaded, one per id (a new load under an id replaces the earlier one). A load answers on the
// main thread from its id: "nofill" in it gets NoFill, any other id a loaded ad. A show of a loaded
// ad of the same format displays it once (YNAdsDisplay.d); any other show is a close without
// display. No networking, no threads.
package com.ysocorp.ysonetwork;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ysocorp.ysonetwork.enums.YNEnumActionError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class YNManager {
    static final int INTERSTITIAL = 0;
    static final int REWARDED = 1;
    static final int BANNER = 2;

    private static final Map<String, YNRequest> REQUESTS = new ConcurrentHashMap<>();

    private YNManager() {
    }

    static YNRequest get(String id) {
        return id == null ? null : REQUESTS.get(id);
    }

    static void load(String id, int format, YsoNetwork.ActionLoad action) {
        final YNRequest request = new YNRequest(id, format);
        if (id != null) REQUESTS.put(id, request);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id == null) {
                action.onLoad(YNEnumActionError.InvalidRequest);
            } else if (get(id) != request) {
                // Replaced by a newer load under the same id: this one hears nothing.
            } else if (id.contains("nofill")) {
                REQUESTS.remove(id, request);
                action.onLoad(YNEnumActionError.NoFill);
            } else {
                request.loaded = true;
                action.onLoad(YNEnumActionError.None);
            }
        });
    }

    static void show(String id, int format, YsoNetwork.ActionDisplay action, Activity activity) {
        final YNRequest request = get(id);
        final Handler main = new Handler(Looper.getMainLooper());
        if (request == null || !request.loaded || request.format != format || activity == null) {
            main.post(() -> action.onClose(false, false));
            return;
        }
        request.loaded = false;
        final YNAdsDisplay display = new YNAdsDisplay(activity, request, action);
        main.post(() -> YNAdsDisplay.d(display, request, id));
    }

    /** One load: its id, its format, and the display it is shown in. */
    public static final class YNRequest {
        final String id;
        final int format;
        volatile boolean loaded;
        volatile YNAdsDisplay display;

        YNRequest(String id, int format) {
            this.id = id;
            this.format = format;
        }
    }
}
