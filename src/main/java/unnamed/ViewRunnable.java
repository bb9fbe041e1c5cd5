/*
 * Runs one of several fixed actions on a target object when executed, choosing the action by the
 * type code given at construction. The target must be of the type that the chosen branch casts to,
 * or run throws ClassCastException. Most branches only pass the target to a static method of
 * another library, and any code not listed falls through to the last branch.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.ironsource.P2;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.VungleBannerView;
import com.ysocorp.ysonetwork.webview.YNWebToAndroid;

import io.appmetrica.analytics.impl.Ob;

public final class ViewRunnable implements Runnable {

    public final int type;
    public final Object target;


    public ViewRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            // Type 0 is the only branch that changes a view directly, making the progress bar
            // visible.
            case 0:
                // Shows progress bar.
                View progressBar = (ContentLoadingProgressBar) target;
                int delayConstant = 0;
                System.currentTimeMillis();
                progressBar.setVisibility(View.VISIBLE);
                break;

            case 1:
                Ob.a((Ob) target);
                break;

            case 2:
                P2.e((P2) target);
                break;

            case 3:
                UnityAdsImplementation.b((InternalLoadListener) target);
                break;

            case 4:
                YNWebToAndroid.e((YNWebToAndroid) target);
                break;

            case 5:
                ((VungleBannerView) target).finishAd();
                break;

            case 6:
                yads.iu1.a((yads.k00) target);
                break;

            case 7:
                yads.ka2.a((yads.ka2) target);
                break;

            case 8:
                com.applovin.impl.q4.s((com.applovin.impl.q4) target);
                break;

            case 9:
                com.applovin.impl.r8.g((com.applovin.impl.sdk.l) target);
                break;

                // Any type above 9, or any negative type, runs this branch.
                default:
                com.vungle.ads.internal.w2.a((com.vungle.ads.internal.w2) target);
                break;
        }
    }
}
