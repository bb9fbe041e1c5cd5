/*
 * Runnable that stores a target and a code and, when run, calls the one helper the code selects,
 * casting the target to that helper's type. Codes 0 to 8 each pick a fixed call and any other code
 * takes the default branch. The class does no thread handling of its own; the caller decides where
 * run() executes.
 */
package unnamed;

import com.inmobi.ads.InMobiAudio;
import com.ironsource.adapters.bigo.banner.BigoBannerAdapter;
import com.unity3d.services.banners.view.ScarBannerContainer;

public final class CleanupRunnable implements Runnable {
    public final Object target;
    public final int code;

    public CleanupRunnable(Object target, int code) {
        this.code=code;
        this.target = target;
    }

    @Override
    public final void run() {
        // Labels are matched directly, so the default placed in the middle of the switch still
        // catches only codes outside 0 to 8.
        switch(this.code) {
            case 1: {
                BigoBannerAdapter.a((BigoBannerAdapter)this.target);
                break;
            }
            case 8: {
                com.applovin.impl.o4.a((com.applovin.impl.o4)this.target);
                break;
            }
            case 6: {
                yads.jq1.a((yads.jq1)this.target);
                break;
            }
            case 3: {
                InMobiAudio.a((InMobiAudio)this.target);
                break;
            }
            case 2: {
                ScarBannerContainer.a((ScarBannerContainer)this.target);
                break;
            }
            case 7: {
                com.applovin.impl.sdk.l.k((com.applovin.impl.sdk.l)this.target);
                break;
            }
            case 5: {
                yads.el.d((yads.el)this.target);
                break;
            }
            default: {
                yads.vk2.a((yads.vk2)this.target);
                break;
            }
            case 4:
                com.chartboost.sdk.impl.d.a((com.chartboost.sdk.impl.d)this.target);
                break;
            // Code 0 is the only case that calls an instance method on the target; as the last
            // label it needs no break.
            case 0: 
                ((PendingAction)this.target).execute();
        }
    }
}
