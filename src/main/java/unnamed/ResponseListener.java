/*
 * Serves both as a listener-set event and as an N2 callback. As an event, code 0 passes stored
 * load data to a playback analytics listener. Any other code passes the playback state held in a
 * PlayerStateInfo to a player listener. As an N2, its a method forwards to a static call with the
 * target cast to xa.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.ironsource.L2;
import com.ironsource.N2;

import java.io.IOException;

public final class ResponseListener implements ListenerSet.Event, N2 {
    public final int type;
    public final Object target;
    public ResponseListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    /**
     * Keeps only the load data and fixes the code at 0. The event time, load info, exception and
     * flag are dropped.
     */
    public ResponseListener(PlaybackAnalyticsListener.EventTime unused1, LoadEventInfo unused2, MediaLoadData request, IOException unused3, boolean unused4) {
        this.type = 0;
        this.target = request;
    }
    @Override
    public L2 a(boolean z) {
        // Works only when target is an xa. An instance built to carry load data or player state
        // would fail this cast.
        return com.ironsource.xa.b((com.ironsource.xa) target, z);
    }
    @Override
    public void invoke(Object listener) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                MediaLoadData request = (MediaLoadData) target;
                ((PlaybackAnalyticsListener) listener).onLoadData(request);
                return;
            default:
                // Any code other than 0 expects a PlayerStateInfo target and a Player.Listener
                // receiver.
                PlayerStateInfo state = (PlayerStateInfo) target;
                Player.Listener listener2 = (Player.Listener) listener;
                listener2.onPlaybackStateChanged(state.playbackState);
        }
    }
}
