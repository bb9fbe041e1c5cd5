/*
 * Runs one deferred action on a target object, chosen by the type code fixed when the runnable is
 * built. Most codes forward the target to a static method of an ad or analytics library. Code 5
 * catches a failing web view call and logs it instead of letting it leave run, and code 6 walks a
 * list of agents. The target must match the cast in the chosen branch, or run throws
 * ClassCastException.
 */
package unnamed;

import com.ironsource.Ga;
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.InterstitialAd;

import java.util.ArrayList;

public final class InitRunnable implements Runnable {

    public final int type;
    public final Object target;


    public InitRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // i is only used as the loop index for type 6.
        int i = 0;
        switch (type) {
            case 0:
                Ga.e((Ga) target);
                break;
            case 1:
                SdkProperties.e((IUnityAdsInitializationListener) target);
                break;

            case 2:
                ShowOperationState.a((ShowOperationState) target);
                break;

            case 3:
                UnityAdsImplementation.d((IUnityAdsInitializationListener) target);
                break;

            case 4:
                VungleInterstitialAdapter.a((InterstitialAd) target);
                break;

            case 5:
                com.velvovik.adapters.exchange.rendering.views.webview.e webView = (com.velvovik.adapters.exchange.rendering.views.webview.e) target;
                // The exception is caught so a failure inside d is logged under the web view's tag
                // rather than propagating out of run.
                try {
                    webView.d();
                } catch (Exception e) {
                    String tag = webView.b_3;
                    com.velvovik.adapters.exchange.ExchangeLogger.logException(tag, "initMraidExpanded failed: ", e);
                }
                break;

            case 6:
                // Notifies every agent in the list.
                ArrayList agents = (ArrayList) target;
                // The size is read once, so elements added during the loop are not visited, and
                // removing elements makes get throw IndexOutOfBoundsException.
                int size = agents.size();
                while(i < size) {
                    Object agent = agents.get(i);
                    i++;
                    ((com.velvovik.mediation.api.InitCallback) agent).onInitSuccess();
                }
                break;

            case 7:
                com.applovin.impl.f1.e((com.applovin.impl.f1) target);
                break;

            case 8:
                com.applovin.impl.q4.m((com.applovin.impl.q4) target);
                break;

            case 9:
                com.ironsource.w9.h((com.ironsource.w9) target);
                break;

            // Any code outside 0 to 9 ends up here.
            default:
                yads.yh0.b((yads.yh0) target);
                break;
        }
    }
}
