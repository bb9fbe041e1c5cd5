/*
 * Runs one of five actions on the target object, chosen by the integer kind given at construction.
 * Kinds 0, 2 and 3, and any other value, each cast the target to one type and make a single call
 * on it. Kind 1 destroys a banner ad view and then the core ad reached through that view's
 * listener. The target's runtime type must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;

public final class ActionRunnable2 implements Runnable {
    /**
     * Only 0 to 3 have their own branches; every other value, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.adview.a.p((com.applovin.impl.adview.a) this.target);
                return;
            case 1:
                com.velvovik.adapters.google.BannerAdapter adapter = (com.velvovik.adapters.google.BannerAdapter) this.target;
                BaseAdView bannerAdView = adapter.adView;
                AdListener adListener = bannerAdView.getAdListener();
                com.velvovik.adapters.google.GoogleAdListener googleListener = null;
                // Only a GoogleAdListener carries a bridge. A null listener or one of any other type
                // skips the second destroy.
                if (adListener instanceof com.velvovik.adapters.google.GoogleAdListener) {
                    googleListener = (com.velvovik.adapters.google.GoogleAdListener) adListener;
                }
                bannerAdView.destroy();
                if (googleListener != null) {
                    com.velvovik.adapters.google.wrapper.AdapterBridge adapterBridge = googleListener.wrapper;
                    if (adapterBridge != null) {
                        // The core ad is destroyed only after the view, and only when the listener
                        // holds a non-null bridge.
                        adapterBridge.coreAd.destroy();
                    }
                }
                return;
            case 2:
                com.applovin.impl.j0.m((com.applovin.impl.j0) this.target);
                return;
            case 3:
                ((io.appmetrica.analytics.impl.v1) this.target).d();
                return;
            default:
                // The default branch also takes out-of-range kinds, so for example kind 7 still
                // casts the target to z1.
                com.applovin.impl.z1.C((com.applovin.impl.z1) this.target);
        }
    }
}
