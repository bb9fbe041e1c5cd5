package com.talmevex.adsdk.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.ad.interstitial.nativead.NativeInterstitialAd;
import com.talmevex.adsdk.ad.interstitial.nativead.NativeInterstitialPresenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The screen of the SDK's full-screen ads. The ad to show is handed over through a static map,
 * under the key the starting intent carries.
 */
public class AdActivity extends Activity {
    private static final String EXTRA_AD_KEY = "com.talmevex.adsdk.AD_KEY";
    private static final Map<String, NativeInterstitialAd> ADS = new ConcurrentHashMap<String, NativeInterstitialAd>();
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    @Nullable
    private NativeInterstitialPresenter presenter;
    @Nullable
    private String adKey;

    /** Opens the screen for the ad; a context that is no Activity starts it in a new task. */
    public static void show(@NonNull Context context, @NonNull NativeInterstitialAd ad) {
        String key = "ad-" + NEXT_KEY.incrementAndGet();
        ADS.put(key, ad);
        Intent intent = new Intent(context, AdActivity.class);
        intent.putExtra(EXTRA_AD_KEY, key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ADS.remove(key);
            ad.notifyError(new AdError(AdError.SHOW_ERROR, "Ad activity not declared"));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adKey = getIntent() != null ? getIntent().getStringExtra(EXTRA_AD_KEY) : null;
        NativeInterstitialAd ad = adKey != null ? ADS.get(adKey) : null;
        if (ad == null) {
            finish();
            return;
        }
        setContentView(R.layout.talmevex_native_interstitial);
        presenter = new NativeInterstitialPresenter(this);
        presenter.attach(ad);
        presenter.onCreate();
        presenter.bindRootView(R.id.inter_native_ad_view);
        // A presenter that failed to bind has reported the error and finished the screen; a screen
        // recreated from saved state has already reported its opening and impression.
        if (isFinishing() || savedInstanceState != null) return;
        ad.notifyOpened();
        ad.notifyDisplayed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    protected void onPause() {
        if (presenter != null) presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (presenter != null) presenter.onStop();
        super.onStop();
    }

    /** Forgets the ad unless the screen is only being recreated for a configuration change. */
    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.onDestroy();
        if (adKey != null && !isChangingConfigurations()) {
            ADS.remove(adKey);
        }
        super.onDestroy();
    }

    /** Back closes the ad when the presenter allows it (its close button has finished). */
    @Override
    public void onBackPressed() {
        if (presenter == null) {
            super.onBackPressed();
            return;
        }
        if (presenter.canGoBack()) {
            presenter.tryShow();
        }
    }
}
