/*
 * Runs one of seven actions chosen by an integer type, applying it to one stored target whose
 * expected class depends on that type. Types 0 to 5 each cast the target to a fixed class and make
 * one call, or for type 4 change a view's visibility; any other value takes the default branch. If
 * the target does not match its type, the cast throws ClassCastException when run() executes.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.cymevia.general.utils.KPAsyncTask;
import com.ysocorp.ysonetwork.YNAdsDisplay;

public final class ActionRunnable3 implements Runnable {
    public final int type;
    public final Object target;

    public ActionRunnable3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                KPAsyncTask.b((KPAsyncTask)this.target);
                break;
            case 1:
                MaxAdViewImpl.k((MaxAdViewImpl)this.target);
                break;
            case 2:
                TestSuiteActivity.i((TestSuiteActivity)this.target);
                break;
            case 3:
                YNAdsDisplay.c((String)this.target);
                break;
            case 4:
                // For type 4 a null field a on the target only logs an error, and no view is
                // changed.
                View a = ((com.velvovik.adapters.exchange.rendering.mraid.methods.h)this.target).a;
                if (a == null) {
                    com.velvovik.adapters.exchange.ExchangeLogger.logError("zt", "makeViewInvisible failed: webViewBase is null");
                } else {
                    // INVISIBLE hides the view but keeps its layout space.
                    a.setVisibility(View.INVISIBLE);
                }
                break;
            case 5:
                com.applovin.impl.d2.I((com.applovin.impl.d2)this.target);
                break;
            default:
                com.ironsource.gg.d((com.ironsource.gg)this.target);
                break;
        }
    }
}
