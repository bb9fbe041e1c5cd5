/*
 * Carries a target and one argument to a deferred call chosen by the type code, so a callback that
 * takes a parameter can be posted as a Runnable. Most codes hand the pair to a static method
 * elsewhere. Code 1 raises a video-size event on the player's listener set, and code 3
 * reports an ad opening to a mediation callback. Both target and argument must match the casts of
 * the chosen branch.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;

import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.ironsource.kb;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.maticoo.sdk.videocache.ProxyCacheException;
import com.maticoo.sdk.videocache.preload.PreloadTaskRunnable;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdOpenedCallbackTask implements Runnable {

    public final int type;
    public final Object target;
    public final Object arg;

    public AdOpenedCallbackTask(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                PreloadTaskRunnable.a((PreloadTaskRunnable) target, (ProxyCacheException) arg);
                break;

            case 1:
                // Forwards the new video size to the player's listeners.
                DecoderOwner nj = (DecoderOwner) target;
                VideoSize parameters = (VideoSize) arg;
                VideoListenerHost.Forwarder bVar = nj.callback;
                int i = Util.SDK_INT;
                // The event goes through the outer player's listener set, reached via the
                // callback's outer reference.
                bVar.outer.listeners.sendEvent(25, new ParametersChangedEvent(parameters));
                break;

            case 2:
                com.ironsource.cg.c((com.ironsource.cg) target, (String) arg);
                break;

            case 3:
                // For rewarded ads the video start is reported before the ad is marked as opened.
                com.velvovik.adapters.google.wrapper.AdapterBridge suchBridge = (com.velvovik.adapters.google.wrapper.AdapterBridge) target;
                MediationAdCallback esShowCallback = (MediationAdCallback) arg;
                // The extra video-start call also requires format to equal 6; every other case goes
                // straight to onAdOpened.
                if (suchBridge.format == 6 && esShowCallback instanceof MediationRewardedAdCallback) {
                    ((MediationRewardedAdCallback) esShowCallback).onVideoStart();
                }
                esShowCallback.onAdOpened();
                break;

            case 4:
                kb.k((kb) target, (LevelPlayAdInfo) arg);
                break;

            case 5:
                ((com.maticoo.sdk.video.exo.n1) target).c((Pair) arg);
                break;

            case 6:
                com.ironsource.sdk.controller.v.s.d((com.ironsource.sdk.controller.v.s) target, (String) arg);
                break;

            // Codes 7 and above, and negative codes, end here and need an IronSourceError
            // argument.
            default:
                com.ironsource.w9.g((com.ironsource.w9) target, (IronSourceError) arg);
                break;
        }
    }
}
