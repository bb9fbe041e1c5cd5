/*
 * Runnable that stores a kind and two objects and, when run, hands both to the static helper the
 * kind selects, casting each to that helper's parameter types. Kinds 0 to 5 pick fixed helpers and
 * any other kind goes to the default one.
 */
package unnamed;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.ironsource.Aa;
import com.ironsource.Be;
import com.ironsource.Lf;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.maticoo.sdk.bean.AdBean;
import com.maticoo.sdk.om.OmSession;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import io.appmetrica.analytics.impl.Eg;
import io.appmetrica.analytics.impl.T9;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The parameter names fit most kinds but not kind 0, where first is the LevelPlayAdError and
     * second is the Aa.
     */
    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.first = target;
        this.second = argument;
    }

    @Override
    public final void run() {
        // Although listed first, default still catches only kinds outside 0 to 5.
        switch(this.kind) {
            default: {
                yads.hb1.b((yads.hb1) this.first, (yads.d8) this.second);
                break;
            }
            case 5: {
                T9.a((io.appmetrica.analytics.impl.xg) this.first, (Eg) this.second);
                break;
            }
            case 4: {
                OmSession.b((OmSession) this.first, (AdBean) this.second);
                break;
            }
            case 3: {
                Lf.d((TestSuiteActivity) this.first, (LevelPlayBannerAdView) this.second);
                break;
            }
            case 2: {
                Be.f((Be) this.first, (com.ironsource.pe) this.second);
                break;
            }
            case 1: {
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) this.first, (com.applovin.impl.sdk.ad.b) this.second);
                break;
            }
            case 0: {
                // Last label, so no break is needed.
                Aa.l((LevelPlayAdError) this.first, (Aa) this.second);
            }
        }
    }
}
