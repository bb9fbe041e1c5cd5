/*
 * Runs one of several two-argument tasks picked by an integer action code, passing an untyped
 * target and argument. Each case casts both values to the types it expects, so a mismatched code,
 * target or argument fails with a ClassCastException at run time. Code 0 forwards an audio track
 * configuration through a listener, and the other cases call static helpers with the pair.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioSink;

import com.applovin.sdk.AppLovinAd;

import io.appmetrica.analytics.impl.N0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import org.chromium.net.impl.CronetUploadDataStream;

import yads.l12;
import yads.m12;

public final class RunnableDispatcher implements Runnable {
    public final int action;
    public final Object target;
    /**
     * The second operand of the call, whose type depends on the action code.
     */
    public final Object argument;

    public RunnableDispatcher(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object argument = this.argument;
        Object target = this.target;
        switch (action) {
            case 0:
                // The target holds the listener, and the configuration is passed on through the
                // listener's outer-instance reference.
                ListenerHolder holder = (ListenerHolder) target;
                AudioSink.AudioTrackConfig data = (AudioSink.AudioTrackConfig) argument;
                PlayerCore.Callbacks listener = holder.listener;
                int version = Util.SDK_INT;
                listener.this$0.r.y(data);
                return;
            case 1:
                // Here the target is a string and the argument a runnable, unlike the other cases.
                CronetUploadDataStream.a((String) target, (Runnable) argument);
                return;
            case 2:
                N0.a((N0) target, (PluginErrorDetails) argument);
                return;
            case 3:
                com.applovin.impl.adview.a.o((com.applovin.impl.adview.a) target, (AppLovinAd) argument);
                return;
            case 4:
                l12.a((l12) target, (m12) argument);
                return;
            // Handles every code outside 0 to 4.
            default:
                com.applovin.impl.y1.i((com.applovin.impl.adview.g) target, (Runnable) argument);
                return;
        }
    }
}
