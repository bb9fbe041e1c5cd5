/*
 * Runnable holding a target and an argument; when run, it passes them to the call its code
 * selects: 0 and 1 pick fixed calls and every other code takes the default. The casts happen
 * inside run(), so a wrong type fails there rather than at construction.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class ListenerRunnable implements Runnable {
    public final int code;
    public final Object target;
    public final Object argument;

    public ListenerRunnable(int code, Object target, Object argument) {
        this.code = code;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(this.code) {
            case 1:{
                ((com.maticoo.sdk.video.exo.audio.w)this.target).d((com.maticoo.sdk.video.exo.decoder.f)this.argument);
               break;
            }
            case 0:{
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c)this.target, (com.vungle.ads.internal.network.w)this.argument);
                break;
            }
            default:{
                com.applovin.impl.x2.t((AppLovinAdDisplayListener)this.target, (AppLovinAd)this.argument);
                break;
            }
        }

    }
}
