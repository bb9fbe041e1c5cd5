package com.velvovik.adapters.applovin;

import android.util.Log;

import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.LogTagProvider;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpRequest;
import unnamed.HttpResponse;

/** The network catalogue's lookups, the SDK's stack-trace log, and the sending of its HTTP requests. */
public final class AdapterHelper {
    /** The result of the last app-ads.txt check (unnamed.AppAdsChecker), or null before one ended. */
    public static volatile com.velvovik.internal.integration.IntegrationCheckResult appAdsResult;

    private AdapterHelper() {
    }

    /**
     * The network registered under [id], registered now as a custom network if it is new: id 2 is
     * Dorlebex (the units of id 67), whose adapter is DorlebexAdapter. The fixed networks' ids give
     * them, as NetworkUnitConfig.findNetwork does: they never enter the registry.
     */
    public static MediationConfig createNetwork(int id) {
        switch (id) {
            case 14:
            case 53:
                return MediationConfig.aliasedNetwork;
            case 29:
                return MediationConfig.reservedNetwork;
            case 30:
                return MediationConfig.directNetwork;
            case 33:
                return MediationConfig.DEFAULT;
            default:
                break;
        }
        synchronized (MediationConfig.lock) {
            while (MediationConfig.registry.size() <= id) {
                MediationConfig.registry.add(null);
            }
            MediationConfig network = (MediationConfig) MediationConfig.registry.get(id);
            if (network == null) {
                network = new MediationConfig(32, id, id == 2 ? "Dorlebex" : "Network" + id, null, null);
                MediationConfig.registry.set(id, network);
            }
            return network;
        }
    }

    /** The registered network named [name], or null. */
    public static MediationConfig findNetworkByName(String name) {
        synchronized (MediationConfig.lock) {
            for (Object entry : MediationConfig.registry) {
                if (entry != null && ((MediationConfig) entry).getNetworkName().equals(name)) {
                    return (MediationConfig) entry;
                }
            }
            return null;
        }
    }

    /** ironSource's no fill (509, 606 a banner's), init failure (508) and no connection (520); any other code keeps its message. */
    public static AdError2 mapIronSourceErrorObj(com.ironsource.mediationsdk.logger.IronSourceError error) {
        return mapIronSourceError(error.getErrorCode(), error.getErrorMessage());
    }

    public static AdError2 mapLevelPlayError(com.unity3d.mediation.LevelPlayAdError error) {
        return mapIronSourceError(error.getErrorCode(), error.getErrorMessage());
    }

    private static AdError2 mapIronSourceError(int code, String message) {
        switch (code) {
            case 509:
            case 606:
                return AdError2.NO_FILL;
            case 508:
                return AdError2.NOT_INITIALIZED;
            case 520:
                return AdError2.NO_CONNECTION;
            default:
                return new AdError2(code, message);
        }
    }

    /** The id of the network LevelPlay names: ironSource's own demand is 14, else a configured network, else 32. */
    private static int levelPlayNetworkId(String adNetwork) {
        if ("ironSource".equalsIgnoreCase(adNetwork)) return 14;
        MediationConfig config = adNetwork != null ? findNetworkByName(adNetwork) : null;
        return config != null ? config.id : 32;
    }

    /** Sets the network, price (revenue per thousand) and precision ("BID" is exact) of a LevelPlay ad. */
    public static void applyLevelPlayFields(com.velvovik.mediation.core.MediatedAd ad,
                                            com.unity3d.mediation.LevelPlayAdInfo info, String adNetwork, String unitName) {
        ad.setSourceId(levelPlayNetworkId(adNetwork));
        Double revenue = info.getRevenue();
        if (revenue != null && revenue > 0) ad.setCostPerMille(revenue * 1000);
        ad.setRevenuePrecision("BID".equals(info.getPrecision()) ? 1 : 2);
    }

    /** A changed ad info applies to the ad unless this SDK's own ad won the unit. */
    public static void applyLevelPlayInfo(com.velvovik.mediation.core.MediatedAd ad,
                                          com.unity3d.mediation.LevelPlayAdInfo info, com.velvovik.mediation.core.MediationAd coreAd) {
        if (coreAd == null) applyLevelPlayFields(ad, info, info.getAdNetwork(), null);
    }

    /** The impression's revenue applies to the ad of the same auction, unless this SDK's own ad won it. */
    public static void applyImpressionData(com.velvovik.mediation.core.MediatedAd ad,
                                           com.unity3d.mediation.impression.LevelPlayImpressionData data, String auctionId,
                                           com.velvovik.mediation.core.MediationAd coreAd) {
        if (coreAd != null || auctionId == null || !auctionId.equals(data.getAuctionId())) return;
        ad.setSourceId(levelPlayNetworkId(data.getAdNetwork()));
        Double revenue = data.getRevenue();
        if (revenue != null && revenue > 0) ad.setCostPerMille(revenue * 1000);
        ad.setRevenuePrecision("BID".equals(data.getPrecision()) ? 1 : 2);
    }

    public static void logStackTrace(Throwable error, CharSequence message, ServiceLocator locator, int level) {
        AdLog.log(locator, message + Log.getStackTraceString(error), level);
    }

    /** Readies a request the SDK sends: only its User-Agent header, as applyUserAgent. */
    public static void configureRequest(HttpRequest.Builder builder) {
        applyUserAgent(builder);
    }

    /**
     * Sets the User-Agent header to System.getProperty("http.agent"), the platform's default user
     * agent. When that property is null the header is left unset, and OkHttp sends its own.
     */
    public static void applyUserAgent(HttpRequest.Builder builder) {
        String agent = System.getProperty("http.agent");
        if (agent != null) {
            builder.header("User-Agent", agent);
        }
    }

    /**
     * Builds the request and enqueues it on the SDK's one OkHttp client; OkHttp's callback is
     * handed on to [callback] with the call and response under their shrunk names. A request that
     * cannot be built or enqueued is logged under [adUnit] and [callback] hears nothing.
     */
    public static void sendRequestWithCallback(HttpRequest.Builder builder, HttpCallback callback, LogTagProvider adUnit) {
        try {
            HttpRequest request = builder.build();
            HttpClientHolder.client.newCall(request.okhttp).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(new HttpCall(call), e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    callback.onResponse(new HttpCall(call), new HttpResponse(response));
                }
            });
        } catch (RuntimeException e) {
            AdLog.log(adUnit, "Http request not sent " + Log.getStackTraceString(e), 6);
        }
    }

    /** The OkHttp client all the SDK's requests share, made on first use. */
    private static final class HttpClientHolder {
        static final OkHttpClient client = new OkHttpClient();
    }

    /** A Maticoo ad error as the SDK's: its no-fill (204) is no fill (3), any other code internal (0). */
    public static AdError2 mapMaticooError(com.maticoo.sdk.ad.utils.error.Error error) {
        int code = error.getErrorCode() == com.maticoo.sdk.ad.utils.error.Error.NO_FILL ? 3 : 0;
        return new AdError2(code, error.getErrorMessage());
    }

    /** Fails [request], if it is still waiting, with Pangle's load error: its no ad (20001) is no fill, any other code internal (0). */
    public static void setErrorResult(com.velvovik.mediation.core.MediationRequest request, int code, String message) {
        if (request != null) request.onLoadFailed(code == 20001 ? AdError2.NO_FILL : new AdError2(0, message));
    }

    /** A Bigo error as the SDK's: its no fill is no fill (3), any other code internal (0). */
    public static AdError2 mapBigoError(sg.bigo.ads.api.AdError error) {
        int code = error.getCode() == sg.bigo.ads.api.AdError.ERROR_CODE_NO_FILL ? 3 : 0;
        return new AdError2(code, error.getMessage());
    }

    /** Bigo's ext of a load: the mediation that loads it, as JSON. */
    public static String getMediationExtra(com.velvovik.mediation.core.MediationRequest request) throws org.json.JSONException {
        return new org.json.JSONObject().put("mediationName", MediationConfig.DEFAULT.name).toString();
    }

    /** A Mintegral error message as the SDK's: its no fill (EXCEPTION_RETURN_EMPTY) is no fill (3), any other internal (0). */
    public static AdError2 mapLoadErrorMessage(String message) {
        int code = message != null && message.contains("EXCEPTION_RETURN_EMPTY") ? 3 : 0;
        return new AdError2(code, message);
    }

    /** The Mintegral placement id of the request's unit: its "<format>_placement" setting, "" when it has none. */
    public static String getPlacementId(com.velvovik.mediation.core.MediationRequest request) {
        String placement = request.getExtra(unnamed.AdFormatName.key(request.getFormat()) + "_placement");
        return placement != null ? placement : "";
    }

    /** Gives a Mintegral native handler the request's native options: where the AdChoices mark goes. */
    public static void applyNativeOptions(com.velvovik.mediation.core.AdLoadRequest request, com.mbridge.msdk.out.MBNativeHandler handler) {
        handler.setAdChoicePlacement(request.getAdChoicesPlacement());
    }

    public static void applyNativeOptions(com.velvovik.mediation.core.AdLoadRequest request, com.mbridge.msdk.out.MBBidNativeHandler handler) {
        handler.setAdChoicePlacement(request.getAdChoicesPlacement());
    }

    /** A Vungle error as the SDK's: no ad to serve is no fill (3), SDK not initialized 7, any other code internal (0). */
    public static AdError2 mapVungleError(com.vungle.ads.VungleError error) {
        int code = error.getCode();
        if (code == com.vungle.ads.VungleError.NO_SERVE) return new AdError2(3, error.getErrorMessage());
        if (code == com.vungle.ads.VungleError.SDK_NOT_INITIALIZED) return new AdError2(7, error.getErrorMessage());
        return new AdError2(0, error.getErrorMessage());
    }

    /** A Talmevex error as the SDK's: no fill, no connection (2), timeout (9), not initialized (7), else internal (0). */
    public static AdError2 mapTalmevexError(com.talmevex.adsdk.api.AdError error) {
        int code;
        switch (error.getCode()) {
            case com.talmevex.adsdk.api.AdError.NO_FILL: return AdError2.NO_FILL;
            case com.talmevex.adsdk.api.AdError.NETWORK_ERROR: code = 2; break;
            case com.talmevex.adsdk.api.AdError.TIMEOUT: code = 9; break;
            case com.talmevex.adsdk.api.AdError.NOT_INITIALIZED: code = 7; break;
            default: code = 0; break;
        }
        return new AdError2(code, error.getMessage());
    }

    /** A Dorlebex error as the SDK's: no fill, no connection (2), not initialized (7), an expired bid (5), else internal (0). */
    public static AdError2 mapDorlebexError(net.dorlebex.sdk.DorlebexError error) {
        int code;
        switch (error.getCode()) {
            case com.cymevia.sdk.KPError.NO_FILL: return AdError2.NO_FILL;
            case com.cymevia.sdk.KPError.NETWORK_ERROR: code = 2; break;
            case com.cymevia.sdk.KPError.NOT_INITIALIZED: code = 7; break;
            case 10416: code = 5; break;
            default: code = 0; break;
        }
        return new AdError2(code, error.getMessage());
    }

    /** Adds [suffix] to the CAS ids whose preference keys are in use ("active_suffixes"). */
    public static void addActiveSuffix(android.content.SharedPreferences.Editor editor,
                                       android.content.SharedPreferences prefs, String suffix) {
        java.util.Set<String> suffixes = new java.util.HashSet<>(prefs.getStringSet("active_suffixes", java.util.Collections.emptySet()));
        if (suffixes.add(suffix)) editor.putStringSet("active_suffixes", suffixes);
    }

    /** After [delayMillis], fails the show of [screen] with [code] if it is still on screen. */
    public static void scheduleErrorCheck(int delayMillis, int code, com.velvovik.internal.content.screen.ScreenAd screen) {
        com.velvovik.sdk.base.AdsThreads.uiExecutor.postDelayed(delayMillis,
                new com.velvovik.internal.content.screen.ShowErrorRunnable(new java.lang.ref.WeakReference<>(screen), code));
    }

    /**
     * The native ad's AdChoices mark, placed with [gravity] in the renderer's view. A
     * MediatedNativeAd has no AdChoices view of its own, so there is nothing to place.
     */
    public static void bindChoicesView(com.velvovik.sdk.nativead.CASNativeAdView adView, android.widget.FrameLayout boundView,
                                       int gravity, com.velvovik.mediation.MediatedNativeAd nativeAd) {
    }

    /** Puts the native ad's media view into the app's media container, if both exist. */
    public static void bindMediaView(com.velvovik.sdk.nativead.CASNativeAdView adView, com.velvovik.mediation.MediatedNativeAd nativeAd) {
        android.view.ViewGroup container = adView.mediaView;
        if (container == null) return;
        container.removeAllViews();
        android.view.View media = nativeAd.getHasMediaContent() ? nativeAd.createMediaContentView(adView.getContext()) : null;
        if (media != null) {
            com.velvovik.internal.ViewUtils.removeFromParent(media);
            container.addView(media);
        }
        container.setVisibility(media != null ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Sets the native ad's headline, body and call to action into the app's text views. */
    public static void bindTextViews(com.velvovik.sdk.nativead.CASNativeAdView adView, com.velvovik.mediation.MediatedNativeAd nativeAd) {
        bindText(adView.headlineView, nativeAd.getHeadline());
        bindText(adView.bodyView, nativeAd.getBody());
        bindText(adView.callToActionView, nativeAd.getCallToAction());
    }

    private static void bindText(android.widget.TextView view, String text) {
        if (view == null) return;
        view.setText(text);
        view.setVisibility(text != null ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Sets the native ad's icon (its drawable, else its address) into the app's image view. */
    public static void bindIconView(com.velvovik.sdk.nativead.CASNativeAdView adView, com.velvovik.mediation.MediatedNativeAd nativeAd) {
        android.widget.ImageView view = adView.iconView;
        if (view == null) return;
        if (nativeAd.getIcon() != null) view.setImageDrawable(nativeAd.getIcon());
        else view.setImageURI(nativeAd.getIconUri());
        boolean shown = nativeAd.getIcon() != null || nativeAd.getIconUri() != null;
        view.setVisibility(shown ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** The body of [response] as text, or null when it has none. */
    public static String readResponseBody(unnamed.HttpResponse response) throws java.io.IOException {
        return response.body != null ? response.body.string() : null;
    }

    /** [dp] density-independent pixels in pixels of [context]'s screen. */
    public static int dipToPx(int dp, android.content.Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Opens an ad's link [url] in the app that handles it. */
    public static void launchUrl(android.content.Context context, String url) {
        com.velvovik.internal.services.ServiceLocator.urlLauncher.openUrl(url);
    }

    /** Reports a value of a loaded AppLovin ad (such as its view's size) to the AppLovin SDK. */
    public static void reportAdValue(com.applovin.impl.c3 ad, String key, int value) {
        ad.a(key, value);
    }

    /** The AppLovin SDK lets go of [ad], whose content this SDK's bridge supplied. */
    public static void removeWinningAd(com.applovin.sdk.AppLovinSdk sdk, com.applovin.impl.c3 ad) {
        sdk.a().a(ad);
    }
}
