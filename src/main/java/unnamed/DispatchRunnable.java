/*
 * Holds a type code and three untyped arguments. When run, it hands the arguments to one of four
 * static helpers chosen by the code, casting each argument to that helper's parameter type.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.ysocorp.ysonetwork.YNAdsDisplay;
import com.ysocorp.ysonetwork.YNManager;

import java.util.List;

public final class DispatchRunnable implements Runnable
{
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(final int type, final Object first, final Object second, final Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public final void run() {
        final int type = this.type;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        // Codes 0, 1 and 2 each pick their own helper; any other code, negative ones included,
        // goes to the default. A wrong argument type only shows at run time, as a
        // ClassCastException.
        switch (type) {
            default: {
                yads.mt1.a((yads.mt1)first, (String)second, (Throwable)third);
                break;
            }
            case 0: {
                MaxAdViewImpl.l((MaxAdViewImpl)first, (com.applovin.impl.mediation.ads.a.a_2)second, (com.applovin.impl.i)third);
                break;
            }
            case 1: {
                YNAdsDisplay.d((YNAdsDisplay)first, (YNManager.YNRequest)second, (String)third);
                break;
            }
            case 2: {
                com.applovin.impl.k4.f((com.applovin.impl.k4)first, (View)second, (List)third);
                break;
            }
        }
    }
}
