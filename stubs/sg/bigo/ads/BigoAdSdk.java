// Stand-in for the Bigo Ads SDK, which no registry serves: it starts with an app id of digits,
// and refuses any other.
package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.internal.AdRules;

public final class BigoAdSdk {
    private BigoAdSdk() {
    }

    public interface InitListener {
        void onInitialized();

        void onInitFailed(AdError error);
    }

    public static String getSDKVersionName() {
        return "5.1.0";
    }

    public static boolean isInitialized() {
        return AdRules.context != null;
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        String appId = config.appId;
        if (appId == null || !appId.matches("\\d+")) {
            AdRules.post(() -> listener.onInitFailed(new AdError(AdError.ERROR_CODE_INVALID_APP_ID, "Invalid app id: " + appId)));
            return;
        }
        AdRules.context = context.getApplicationContext();
        AdRules.post(listener::onInitialized);
    }
}
